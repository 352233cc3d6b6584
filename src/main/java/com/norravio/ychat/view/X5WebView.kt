package com.norravio.ychat.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * 腾讯X5内核的WebView；设置和客户端由使用它的界面自己配置
 */
class X5WebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
