/*
 * Reads display metrics into a float array and derives the largest size for images shown in chat
 * from them.
 */
package com.norravio.ychat.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
    /**
     * 获取聊天中图片的最大尺寸
     *
     * @return int数组，int[0]为宽，int[1]为高
     */
    fun getImageMaxSize(context: Context): IntArray {
        val screenInfo = getScreenInfo(context)
        val size = IntArray(2)
        if (screenInfo != null) {
            // Both limits come from the screen width: on a 1080 px wide screen the width is 360
            // and the height is 540.
            size[0] = (screenInfo[0] / 3).toInt()
            size[1] = (screenInfo[0] / 2).toInt()
        }
        return size
    }

    /**
     * 获取屏幕的宽、高、像素密度、像素密度比例
     */
    fun getScreenInfo(context: Context): FloatArray {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Indexes hold width, height, densityDpi, density and scaledDensity in that order, and the
        // values stay 0 when no WindowManager is available.
        val screenSize = FloatArray(5)
        if (wm != null) {
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            screenSize[0] = dm.widthPixels.toFloat() // 屏幕的宽（像素）
            screenSize[1] = dm.heightPixels.toFloat() // 屏幕的高（像素）
            screenSize[2] = dm.densityDpi.toFloat() // 屏幕的像素密度
            screenSize[3] = dm.density // 像素密度的比例
            screenSize[4] = dm.scaledDensity
        }
        return screenSize
    }



}
