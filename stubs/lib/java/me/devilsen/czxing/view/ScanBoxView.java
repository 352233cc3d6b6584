// Stand-in for CZXing (me.devilsen.czxing, not served here and native): the frame drawn over the camera
// picture. It draws a centred square with its border, corner marks, a scan line and the notice text.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerColor = Color.WHITE;
    private int borderColor = Color.WHITE;
    private int lineColor = Color.WHITE;
    private String noticeText = "";

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /** The scan line's colours; this plain line takes the first. */
    public void setScanLineColor(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) lineColor = colors.get(0);
        invalidate();
    }

    /** No flash light icon is drawn here, so there is nothing to hide. */
    public void invisibleFlashLightIcon() {
    }

    public void setScanNoticeText(String text) {
        noticeText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        float density = getResources().getDisplayMetrics().density;
        float corner = 20 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(borderColor);
        canvas.drawRect(left, top, left + size, top + size, paint);
        paint.setStrokeWidth(4 * density);
        paint.setColor(cornerColor);
        float[][] corners = {{left, top, 1, 1}, {left + size, top, -1, 1}, {left, top + size, 1, -1},
                {left + size, top + size, -1, -1}};
        for (float[] c : corners) {
            canvas.drawLine(c[0], c[1], c[0] + c[2] * corner, c[1], paint);
            canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * corner, paint);
        }
        paint.setStrokeWidth(2 * density);
        paint.setColor(lineColor);
        canvas.drawLine(left + corner, top + size / 2f, left + size - corner, top + size / 2f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(noticeText, getWidth() / 2f, top + size + 30 * density, paint);
    }
}
