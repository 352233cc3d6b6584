/*
 * Downloads url on a new thread for each call and streams the response body into fileName, in the
 * app's external "download" folder or in the internal files folder when external storage is
 * unavailable. It reports start, per-chunk progress, then finish with the path or failure to the
 * listener.
 */
package com.norravio.ychat.util

import com.norravio.ychat.listener.DownloadListener
import com.norravio.ychat.network.RetrofitUtils
import com.norravio.ychat.ui.App
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * 文件下载: saves url as fileName in the app's download folder. The listener is called on the
 * download thread.
 */
class DownloadUtil {

    fun download(url: String, fileName: String, listener: DownloadListener) {
        thread {
            listener.onStart()
            try {
                val body = RetrofitUtils.getApiService().download(url).execute().body()
                    ?: throw IOException("download failed: $url")
                // A file already present under the same name is overwritten.
                val file = File(App.context.getExternalFilesDir("download") ?: App.context.filesDir, fileName)
                // contentLength is -1 when the server sends no length, so total can be -1 while
                // current keeps growing.
                val total = body.contentLength()
                var current = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var len = input.read(buffer)
                        while (len != -1) {
                            output.write(buffer, 0, len)
                            current += len
                            // Called after each read of up to 8192 bytes; for example, a
                            // 20,000-byte body gives about three calls, with current reaching
                            // 20000.
                            listener.onProgress(current, total)
                            len = input.read(buffer)
                        }
                    }
                }
                listener.onFinish(file.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a null body, ends in onFailure; bytes already written
                // stay in the file.
                listener.onFailure()
            }
        }
    }
}
