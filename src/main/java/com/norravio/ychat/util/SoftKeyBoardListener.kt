/*
 * Reports the soft keyboard showing or hiding by comparing the window's visible height on each
 * global layout pass. setListener is the only entry point. The instance it creates lives on
 * through the layout listener it registers, which stays attached for the life of the view tree.
 */
package com.norravio.ychat.util

import android.app.Activity
import android.graphics.Rect

/**
 * 软键盘监听: the keyboard is taken to show or hide when the window's visible height shrinks or
 * grows by more than 200px; height is that change.
 */
class SoftKeyBoardListener private constructor(
    activity: Activity,
    private val listener: OnSoftKeyBoardChangeListener
) {
    /**
     * The last height that counted as settled; 0 means no baseline has been taken yet.
     */
    private var visibleHeight = 0

    init {
        val rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            // The first layout only records the baseline. For example, with a baseline of 2200, a
            // drop to 1400 reports keyBoardShow(800) and moves the baseline to 1400, and a return
            // to 2200 reports keyBoardHide(800); a change of 200 or less leaves the baseline as it
            // was.
            if (visibleHeight == 0) {
                visibleHeight = height
            } else if (visibleHeight - height > 200) {
                listener.keyBoardShow(visibleHeight - height)
                visibleHeight = height
            } else if (height - visibleHeight > 200) {
                listener.keyBoardHide(height - visibleHeight)
                visibleHeight = height
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    companion object {
        @JvmStatic
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity, listener)
        }
    }
}
