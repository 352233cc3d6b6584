// Stand-in for AnyLayer 4.1.x (per.goweii.anylayer, JitPack only, not served here): the dialog layer.
// The content sits in the overlay by gravity (centred unless set), over an optional dim background.
// Touches outside the content dismiss it unless turned off, and are kept from the activity below unless
// outsideInterceptTouchEvent(false).
package per.goweii.anylayer.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {
    private static final int DIM_DEFAULT = 0x99000000;

    private int dimColor = Color.TRANSPARENT;
    private int gravity = Gravity.NO_GRAVITY;
    private AnimStyle animStyle;
    private AnimatorCreator contentAnimator;
    private boolean outsideToDismiss = true;
    private boolean outsideIntercept = true;

    public DialogLayer(Activity activity) {
        super(activity);
    }

    public DialogLayer backgroundDimDefault() {
        dimColor = DIM_DEFAULT;
        return this;
    }

    public DialogLayer contentView(int layoutId) {
        setContent(layoutId);
        return this;
    }

    public DialogLayer contentView(View content) {
        setContent(content);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer animStyle(AnimStyle animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        outsideToDismiss = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnKeyBack(cancelable);
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        contentAnimator = creator;
        return this;
    }

    public DialogLayer outsideTouchedToDismiss(boolean toDismiss) {
        outsideToDismiss = toDismiss;
        return this;
    }

    public DialogLayer outsideInterceptTouchEvent(boolean intercept) {
        outsideIntercept = intercept;
        return this;
    }

    @Override
    protected void onAttach(FrameLayout overlay, View content) {
        overlay.setBackgroundColor(dimColor);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (gravity != Gravity.NO_GRAVITY) params.gravity = gravity;
        else if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) params.gravity = Gravity.CENTER;
        content.setLayoutParams(params);
    }

    @Override
    protected boolean onOverlayTouch(MotionEvent event) {
        View content = getContent();
        boolean inside = event.getX() >= content.getX() && event.getX() < content.getX() + content.getWidth()
                && event.getY() >= content.getY() && event.getY() < content.getY() + content.getHeight();
        if (inside) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && outsideToDismiss) dismiss();
        return outsideIntercept;
    }

    @Override
    protected Animator createInAnimator(View content) {
        if (contentAnimator != null) return contentAnimator.createInAnimator(content);
        return styleAnimator(content, true);
    }

    @Override
    protected Animator createOutAnimator(View content) {
        if (contentAnimator != null) return contentAnimator.createOutAnimator(content);
        return styleAnimator(content, false);
    }

    /** Moves, fades or zooms the content in from (or out to) the side that animStyle names. */
    private Animator styleAnimator(View content, boolean in) {
        if (animStyle == null) return null;
        View parent = (View) content.getParent();
        String[] properties;
        float hidden;
        switch (animStyle) {
            case ALPHA:
                properties = new String[]{"alpha"};
                hidden = 0f;
                break;
            case ZOOM:
                properties = new String[]{"scaleX", "scaleY", "alpha"};
                hidden = 0f;
                break;
            case LEFT:
                properties = new String[]{"translationX"};
                hidden = -content.getRight();
                break;
            case RIGHT:
                properties = new String[]{"translationX"};
                hidden = parent.getWidth() - content.getLeft();
                break;
            case TOP:
                properties = new String[]{"translationY"};
                hidden = -content.getBottom();
                break;
            default:
                properties = new String[]{"translationY"};
                hidden = parent.getHeight() - content.getTop();
                break;
        }
        float visible = properties[0].startsWith("translation") ? 0f : 1f;
        PropertyValuesHolder[] values = new PropertyValuesHolder[properties.length];
        for (int i = 0; i < properties.length; i++) {
            values[i] = in ? PropertyValuesHolder.ofFloat(properties[i], hidden, visible)
                    : PropertyValuesHolder.ofFloat(properties[i], visible, hidden);
        }
        return ObjectAnimator.ofPropertyValuesHolder(content, values).setDuration(220);
    }

    public enum AnimStyle {
        ALPHA, ZOOM, LEFT, RIGHT, TOP, BOTTOM
    }
}
