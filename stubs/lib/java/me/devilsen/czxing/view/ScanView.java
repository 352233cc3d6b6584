// Stand-in for CZXing (me.devilsen.czxing, not served here and native): the scan view. The camera is a
// device and is not here: openCamera opens nothing and no frames arrive by themselves. A frame is handed
// in through decodeFrame(Bitmap); while scanning is started it is decoded with zxing and a code found is
// reported to the ScanListener. Scanning stops at the first code until startScan is called again.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanView extends FrameLayout {
    private final ScanBoxView scanBox;
    private ScanListener scanListener;
    private boolean scanning;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBox() {
        return scanBox;
    }

    public void setScanListener(ScanListener listener) {
        scanListener = listener;
    }

    /** There is no camera to open. */
    public void openCamera() {
    }

    public void closeCamera() {
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    /** No camera, so no zoom to reset. */
    public void resetZoom() {
    }

    public void onDestroy() {
        scanning = false;
        scanListener = null;
    }

    /**
     * Decodes one camera frame while scanning is started. Returns whether a code was found; it is then
     * reported to the listener.
     */
    public boolean decodeFrame(Bitmap frame) {
        if (!scanning || frame == null) return false;
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return false; // no code in this frame
        }
        scanning = false;
        if (scanListener != null) {
            scanListener.onScanSuccess(result.getText(), BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
        }
        return true;
    }
}
