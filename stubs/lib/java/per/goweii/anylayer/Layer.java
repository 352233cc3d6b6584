// Stand-in for AnyLayer 4.1.x (per.goweii.anylayer, JitPack only, not served here): the base layer.
// show() adds a full-window overlay holding the content view on top of the activity's decor view, binds
// the data and wires the clicks; dismiss() removes it again. The back key is taken by the overlay while
// it has the focus.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Layer {
    protected final Activity activity;
    private int contentRes;
    private View content;
    private FrameLayout overlay;
    private boolean shown;
    private boolean cancelableOnKeyBack = true;
    private Animator outAnimator;
    private final List<DataBinder> binders = new ArrayList<>();
    private final Map<Integer, OnClickListener> clicks = new LinkedHashMap<>();

    public Layer(Activity activity) {
        if (activity == null) throw new IllegalStateException("AnyLayer: no activity in the foreground");
        this.activity = activity;
    }

    protected void setContent(int layoutRes) {
        contentRes = layoutRes;
        content = null;
    }

    protected void setContent(View view) {
        contentRes = 0;
        content = view;
    }

    /** The content view, inflated from its layout on first need. */
    protected View getContent() {
        if (content == null && contentRes != 0) {
            content = LayoutInflater.from(activity).inflate(contentRes, overlay(), false);
        }
        return content;
    }

    private FrameLayout overlay() {
        if (overlay == null) overlay = new Overlay();
        return overlay;
    }

    public void show() {
        if (shown) return;
        if (outAnimator != null) outAnimator.cancel(); // ends a running dismiss: the overlay is detached
        final View content = getContent();
        if (content == null) throw new IllegalStateException("AnyLayer: no content view");
        final FrameLayout overlay = overlay();
        if (content.getParent() != overlay) {
            if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
            overlay.addView(content, content.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? content.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        onAttach(overlay, content);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        for (final Map.Entry<Integer, OnClickListener> click : clicks.entrySet()) {
            View view = content.findViewById(click.getKey());
            if (view == null) continue;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click.getValue() == null) dismiss();
                    else click.getValue().onClick(Layer.this, v);
                }
            });
        }
        for (DataBinder binder : binders) binder.bindData(this);
        overlay.requestFocus();
        overlay.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                overlay.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!shown) return true;
                onLaidOut(overlay, content);
                Animator in = createInAnimator(content);
                if (in != null) in.start();
                return true;
            }
        });
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean withAnim) {
        if (!shown) return;
        shown = false;
        Animator out = withAnim ? createOutAnimator(content) : null;
        if (out == null) {
            detach();
            return;
        }
        outAnimator = out;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                outAnimator = null;
                detach();
            }
        });
        out.start();
    }

    private void detach() {
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    /** A view of the content, or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View content = getContent();
        return content == null ? null : (V) content.findViewById(id);
    }

    /** The binder runs on each show, after the content is attached. */
    public Layer bindData(DataBinder dataBinder) {
        binders.add(dataBinder);
        return this;
    }

    public Layer onClickToDismiss(int... viewIds) {
        for (int id : viewIds) clicks.put(id, null);
        return this;
    }

    public Layer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) clicks.put(id, listener);
        return this;
    }

    public Layer cancelableOnKeyBack(boolean cancelable) {
        cancelableOnKeyBack = cancelable;
        return this;
    }

    /** Hook: the content was put into the overlay, which is about to be attached. */
    protected void onAttach(FrameLayout overlay, View content) {
    }

    /** Hook: the overlay has been laid out and is about to be drawn for the first time. */
    protected void onLaidOut(FrameLayout overlay, View content) {
    }

    /** Hook: a touch on the overlay that the content did not take. Returns whether it is consumed. */
    protected boolean onOverlayTouch(MotionEvent event) {
        return true;
    }

    protected Animator createInAnimator(View content) {
        return null;
    }

    protected Animator createOutAnimator(View content) {
        return null;
    }

    private final class Overlay extends FrameLayout {
        Overlay() {
            super(activity);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && cancelableOnKeyBack) dismiss();
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return onOverlayTouch(event);
        }
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }
}
