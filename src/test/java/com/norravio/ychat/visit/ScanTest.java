/*
 * Opens the scanner from the main screen's plus menu and feeds it a 160×160 bitmap drawn from a
 * ZXing QR matrix of known text. It checks that the scan view's decodeFrame accepts the frame and
 * that the decoded text appears as the latest toast.
 */
package com.norravio.ychat.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 44: a camera frame holding a QR code is decoded and its text shown. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void qrCodeInAFrameIsShown() throws Exception {
        MainActivity home = Screens.plusMenu();
        home.getWindow().getDecorView().findViewById(R.id.llScanQrcode).performClick();
        ScanActivity scan = Screens.next(home, ScanActivity.class);

        BitMatrix code = new QRCodeWriter().encode("ychat:U1002", BarcodeFormat.QR_CODE, 160, 160);
        Bitmap frame = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        // Each set module of the matrix becomes a black pixel and every other pixel white, giving
        // a plain black-on-white code.
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 160; x++) frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        assertTrue(scan.getBinding().scanView.decodeFrame(frame));
        Screens.idle();
        assertEquals("ychat:U1002", Screens.toast());
    }
}
