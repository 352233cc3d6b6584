/*
 * ViewPager whose swipe paging is off by default and can be turned on with setScroll(true). When
 * it is off, touches are never intercepted from children, and any touch that reaches the pager
 * itself is consumed without paging.
 */
package com.norravio.ychat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    //是否可以滚动
    private var isScroll = false

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }

    /**
     * 首先拦截touch事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            // Returning false leaves the gesture with the child views.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onTouchEvent(ev)
        } else {
            true //return 一个true消耗点事件
        }
    }
}
