/*
 * Decodes an image file into a Bitmap, returning null when decoding fails or throws.
 */
package com.norravio.ychat.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtil {
    fun readBitmap(imgPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(imgPath)
        } catch (ignored: Exception) {
        }
        return bitmap
    }
}
