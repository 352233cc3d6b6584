/*
 * Encodes a string, an image or any file as Base64 text with NO_WRAP, so the output never contains
 * line breaks. Images are decoded through BitmapUtil and re-encoded as PNG before encoding, while
 * files are encoded in fixed-size chunks. The image and file methods print the stack trace and
 * return an empty string on failure.
 */
package com.norravio.ychat.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object Base64Util {
    /**
     * 字符串转Base64
     */
    fun stringToBase64(result: String): String {
        // Kotlin's toByteArray encodes the string as UTF-8.
        val bytes = result.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * 图片转成Base64编码的字符串
     */
    fun imgToBase64String(imgPath: String): String {
        var bitmap: Bitmap? = null
        if (imgPath.isNotEmpty()) {
            bitmap = BitmapUtil.readBitmap(imgPath)
        }
        var baos: ByteArrayOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 is ignored. An empty path or an
            // undecodable image leaves bitmap null, and the resulting exception ends in the
            // empty-string return.
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            baos.flush()
            baos.close()
            val bitmapBytes = baos.toByteArray()
            return Base64.encodeToString(bitmapBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                baos!!.flush()
                baos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * 文件转Base64
     */
    fun fileToBase64String(file: File): String {
        try {
            val out = ByteArrayOutputStream()
            val videoIn = FileInputStream(file)
            val bufferLength =
                1024 * 1024 * 3 //这里分配3M的字节数组用来每次存储从文件中读取的byte
            val buffer = ByteArray(bufferLength)
            var count = 0
            while (videoIn.read(buffer).also { count = it } != -1) {
                var baseByte =
                    if (count == buffer.size) {
                        Base64.encode(buffer, Base64.NO_WRAP)
                    } else {
                        // A short read encodes only its count bytes, so leftover bytes from the
                        // previous read are not included. For example, a final read of 1,000 bytes
                        // gives 1,336 characters.
                        val newBuffer = buffer.copyOf(count)
                        Base64.encode(newBuffer, Base64.NO_WRAP)
                    }
                out.write(baseByte, 0, baseByte.size)
                out.flush()
                baseByte = out.toByteArray()
            }
            videoIn.close()
            out.close()
            // Base64 output is plain ASCII, so decoding it as UTF-8 returns it unchanged.
            return out.toString("utf-8") // 返回字符串
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
