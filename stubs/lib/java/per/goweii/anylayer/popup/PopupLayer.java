// Stand-in for AnyLayer 4.1.x (per.goweii.anylayer, JitPack only, not served here): the popup layer.
// A dialog layer whose content is placed next to a target view by align(...) and the dp offsets.
package per.goweii.anylayer.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import per.goweii.anylayer.dialog.DialogLayer;

public class PopupLayer extends DialogLayer {
    private final View target;
    private Align.Direction direction = Align.Direction.VERTICAL;
    private Align.Horizontal horizontal = Align.Horizontal.CENTER;
    private Align.Vertical vertical = Align.Vertical.BELOW;
    private boolean inside = true;
    private float offsetXdp;
    private float offsetYdp;

    public PopupLayer(Activity activity, View target) {
        super(activity);
        this.target = target;
    }

    /** Places the content beside the target; inside keeps it within the window, flipping it to the other
     * side of the target along direction when it does not fit. */
    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical,
                            boolean inside) {
        this.direction = direction;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.inside = inside;
        return this;
    }

    public PopupLayer offsetXdp(float dp) {
        offsetXdp = dp;
        return this;
    }

    public PopupLayer offsetYdp(float dp) {
        offsetYdp = dp;
        return this;
    }

    @Override
    protected void onAttach(FrameLayout overlay, View content) {
        super.onAttach(overlay, content);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        content.setLayoutParams(params);
    }

    @Override
    protected void onLaidOut(FrameLayout overlay, View content) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        overlay.getLocationInWindow(origin);
        int left = at[0] - origin[0];
        int top = at[1] - origin[1];
        int width = content.getWidth();
        int height = content.getHeight();
        float x = x(horizontal, left, width);
        float y = y(vertical, top, height);
        if (inside && direction == Align.Direction.HORIZONTAL && (x < 0 || x + width > overlay.getWidth())) {
            if (horizontal == Align.Horizontal.TO_LEFT) x = x(Align.Horizontal.TO_RIGHT, left, width);
            else if (horizontal == Align.Horizontal.TO_RIGHT) x = x(Align.Horizontal.TO_LEFT, left, width);
        }
        if (inside && direction == Align.Direction.VERTICAL && (y < 0 || y + height > overlay.getHeight())) {
            if (vertical == Align.Vertical.ABOVE) y = y(Align.Vertical.BELOW, top, height);
            else if (vertical == Align.Vertical.BELOW) y = y(Align.Vertical.ABOVE, top, height);
        }
        float density = content.getResources().getDisplayMetrics().density;
        x += offsetXdp * density;
        y += offsetYdp * density;
        if (inside) {
            x = Math.max(0, Math.min(x, overlay.getWidth() - width));
            y = Math.max(0, Math.min(y, overlay.getHeight() - height));
        }
        content.setX(x);
        content.setY(y);
    }

    private float x(Align.Horizontal h, int left, int width) {
        switch (h) {
            case TO_LEFT:
                return left - width;
            case TO_RIGHT:
                return left + target.getWidth();
            case ALIGN_LEFT:
                return left;
            case ALIGN_RIGHT:
                return left + target.getWidth() - width;
            default:
                return left + (target.getWidth() - width) / 2f;
        }
    }

    private float y(Align.Vertical v, int top, int height) {
        switch (v) {
            case ABOVE:
                return top - height;
            case BELOW:
                return top + target.getHeight();
            case ALIGN_TOP:
                return top;
            case ALIGN_BOTTOM:
                return top + target.getHeight() - height;
            default:
                return top + (target.getHeight() - height) / 2f;
        }
    }

    public static final class Align {
        private Align() {
        }

        public enum Direction {
            HORIZONTAL, VERTICAL
        }

        public enum Horizontal {
            CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT
        }

        public enum Vertical {
            CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM
        }
    }
}
