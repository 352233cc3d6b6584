/*
 * Fragment base in which subclasses supply a layout id and three setup steps; onViewCreated runs
 * the steps after the base call, each time a view is created.
 */
package com.norravio.ychat.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * 描述：Fragment的基类
 */
abstract class BaseFragment : Fragment() {

    abstract fun createLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    /**
     * Same order as BaseActivity, once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }
}
