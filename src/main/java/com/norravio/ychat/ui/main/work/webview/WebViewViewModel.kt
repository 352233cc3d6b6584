package com.norravio.ychat.ui.main.work.webview

import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.view.X5WebView

/**
 * Holds the page's web view, which WebViewActivity creates in initData and destroys in onDestroy.
 */
class WebViewViewModel : BaseViewModel() {
    lateinit var webView: X5WebView
}
