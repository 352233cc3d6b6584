/*
 * Opens a page in an X5 web view full screen, with a title in the toolbar and a progress bar that
 * follows loading; callers give the title and address as Intent extras. The companion launch
 * methods build that Intent, and initView copies the extras into url and title. initData creates
 * the web view, keeps it on the view model, sets it up and loads the page. initListener drives the
 * progress bar from the page callbacks. initListener and onDestroy both read model.webView, so
 * they rely on initData having created it first.
 */
package com.norravio.ychat.ui.main.work.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityWebviewBinding
import com.norravio.ychat.view.X5WebView

class WebViewActivity: BaseMVVMActivity<ActivityWebviewBinding,WebViewViewModel>() {
    companion object {
        fun launch(context: Context) {
            // The one-argument form opens a fixed help page under a fixed title.
            launch(context,"帮助与反馈","http://help.example/#/bugList")
        }

        fun launch(context: Context,title: String,url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
            context.startActivity(intent)
        }
    }

    var url = ""
    var title = ""

    override fun createViewModel(): WebViewViewModel =
        WebViewViewModel()

    override fun createLayoutId(): Int = R.layout.activity_webview

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        binding.model = model
        binding.activity = this@WebViewActivity
        // Kotlin's toString on a null String? gives the text "null", so a missing extra becomes
        // "null" rather than an empty string.
        url = intent.getStringExtra("url").toString()
        title = intent.getStringExtra("title").toString()
    }

    override fun initData() {
        binding.tvTitle.text = title
        // The view is built in code, not from the layout, and kept on the model so the listeners
        // and onDestroy can reach the same instance.
        model.webView = X5WebView(this,null)
        binding.flContainer.addView(model.webView,   FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val webSetting = model.webView.settings
        webSetting.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        // Together with loadWithOverviewMode below, this lays out the page at its own viewport
        // width and then zooms out to fit the screen.
        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(false)
        webSetting.loadWithOverviewMode = true
        webSetting.setAppCacheEnabled(true)
        webSetting.domStorageEnabled = true                   //DOM Storage
        webSetting.javaScriptEnabled = true
        webSetting.setGeolocationEnabled(true)
        // Long.MAX_VALUE leaves the AppCache with no practical size limit.
        webSetting.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)//设置AppCache最大缓存值
        // getDir creates this folder in the app's private storage if it does not exist yet, so the
        // path is valid before it is handed to the web view.
        val appCachePath: String = getDir("appcache", Context.MODE_PRIVATE).path
        webSetting.setAppCachePath(appCachePath)
        //数据库路径
        val databasePath: String = getDir("databases", Context.MODE_PRIVATE).path
        webSetting.setDatabasePath(databasePath)
        //设置定位的数据库路径
        val geolocationDatabasePath: String = getDir("geolocation", Context.MODE_PRIVATE)
            .path
        webSetting.setGeolocationDatabasePath(geolocationDatabasePath)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        // The page is loaded only after every setting above, so the first page already uses them.
        model.webView.loadUrl(url)
    }

    override fun initListener() {
        model.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar is shown from the start of each page load until onPageFinished hides it
                // again.
                binding.progressBar1.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar1.visibility = View.GONE
            }
        }
        model.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100.
                binding.progressBar1.progress = newProgress
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        super.onPause()

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onDestroy() {
        // The web view is destroyed before the base class finishes its own teardown.
        model.webView.destroy()
        super.onDestroy()
    }


}
