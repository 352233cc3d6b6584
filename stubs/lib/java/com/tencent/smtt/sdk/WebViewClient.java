// Stand-in for the TBS X5 SDK (com.tencent.smtt.sdk, tbssdk): the page callbacks, handed on from the
// system web view by WebView.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
