// Stand-in for PhotoView (com.bm.library, not served here): an image view that, once enable() is called,
// zooms with a pinch and pans the zoomed image with one finger. The zoom is a matrix laid over the one
// the view's own scale type gives; it ends when the pinch brings the image back to its size or a new
// image or scale type is set. Taps and long presses still reach the view's listeners.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector panDetector;
    private Matrix baseMatrix; // the scale type's matrix while zoomed, null when not zoomed
    private ScaleType baseScaleType;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on the zoom gestures. */
    public void enable() {
        if (scaleDetector != null) return;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        panDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (baseMatrix == null) return false;
                zoom.postTranslate(-dx, -dy);
                applyZoom();
                return true;
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (baseMatrix == null) {
            baseMatrix = new Matrix(getImageMatrix());
            baseScaleType = getScaleType();
            zoom.reset();
            scale = 1f;
            super.setScaleType(ScaleType.MATRIX);
        }
        float next = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        zoom.postScale(next / scale, next / scale, focusX, focusY);
        scale = next;
        if (scale <= 1.01f) endZoom();
        else applyZoom();
    }

    private void applyZoom() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }

    private void endZoom() {
        if (baseMatrix == null) return;
        baseMatrix = null;
        super.setScaleType(baseScaleType);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (baseMatrix != null) baseMatrix = null; // the caller's scale type replaces the zoom
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        endZoom();
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        // while zoomed or pinched, a pager around the view must not take the gesture
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(baseMatrix != null || event.getPointerCount() > 1);
        }
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            // a pinch is no tap or long press
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }
}
