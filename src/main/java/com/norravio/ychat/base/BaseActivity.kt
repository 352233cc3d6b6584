/*
 * Fixes the startup order for activities: onCreate sets the layout, then runs initView, initData
 * and initListener, so views exist before data loads and listeners attach last.
 */
package com.norravio.ychat.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 描述：Activity的基类
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun createLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createLayoutId())
        initView()
        initData()
        initListener()
    }
}
