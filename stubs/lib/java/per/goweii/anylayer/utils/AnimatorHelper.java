// Stand-in for AnyLayer 4.1.x (per.goweii.anylayer, JitPack only, not served here): the zoom animators
// the project gives its popups.
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class AnimatorHelper {
    private AnimatorHelper() {
    }

    /** Zooms and fades the target in from the point at the given fractions of its size. */
    public static Animator createDelayedZoomInAnim(View target, float centerPercentX, float centerPercentY) {
        return zoom(target, centerPercentX, centerPercentY, 0f, 1f);
    }

    /** Zooms and fades the target out towards the point at the given fractions of its size. */
    public static Animator createDelayedZoomOutAnim(View target, float centerPercentX, float centerPercentY) {
        return zoom(target, centerPercentX, centerPercentY, 1f, 0f);
    }

    private static Animator zoom(final View target, final float centerX, final float centerY, float from, float to) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("scaleX", from, to),
                PropertyValuesHolder.ofFloat("scaleY", from, to),
                PropertyValuesHolder.ofFloat("alpha", from, to)).setDuration(200);
        // the pivot is taken when the animation starts, once the target has its size
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setPivotX(target.getWidth() * centerX);
                target.setPivotY(target.getHeight() * centerY);
            }
        });
        return animator;
    }
}
