// Stand-in for CZXing (me.devilsen.czxing, not served here and native): the shared holder of the
// callbacks of the library's own scan screen, which the project does not use; it only clears them.
package me.devilsen.czxing.view;

import android.app.Activity;
import android.content.Intent;

import me.devilsen.czxing.code.BarcodeFormat;

public final class ScanActivityDelegate {
    private static final ScanActivityDelegate INSTANCE = new ScanActivityDelegate();

    private OnScanDelegate scanResultDelegate;
    private OnClickAlbumDelegate onClickAlbumDelegate;

    private ScanActivityDelegate() {
    }

    public static ScanActivityDelegate getInstance() {
        return INSTANCE;
    }

    public void setScanResultDelegate(OnScanDelegate delegate) {
        scanResultDelegate = delegate;
    }

    public void setOnClickAlbumDelegate(OnClickAlbumDelegate delegate) {
        onClickAlbumDelegate = delegate;
    }

    public interface OnScanDelegate {
        void onScanResult(String result, BarcodeFormat format);
    }

    public interface OnClickAlbumDelegate {
        void onClickAlbum(Activity activity);

        void onSelectData(int requestCode, Intent data);
    }
}
