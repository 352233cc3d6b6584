// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout): the served build is compiled against
// the old support library and cannot run with androidx. A frame whose content is pulled down when it
// cannot scroll up any further; let go past the threshold, it stays pulled and the listener refreshes
// until finishRefresh(). autoRefresh() starts a refresh the same way from code. No header is drawn.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        View content = content();
        if (content != null) content.animate().translationY(0f).setDuration(200).start();
        return this;
    }

    /** Starts a refresh as a pull would. Returns false while one is already running. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        View content = content();
        if (content != null) content.setTranslationY(threshold);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || refreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && !content.canScrollVertically(-1)) dragging = true;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || refreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.max(0f, (event.getY() - downY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationY() >= threshold) {
                    autoRefresh();
                } else {
                    content.animate().translationY(0f).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }
}
