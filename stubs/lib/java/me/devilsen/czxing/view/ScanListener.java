// Stand-in for CZXing (me.devilsen.czxing, not served here and native): the scan callbacks of ScanView.
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {
    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();
}
