// Stand-in for the TBS X5 SDK (com.tencent.smtt.sdk, tbssdk): the progress callback, handed on from the
// system web view by WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
