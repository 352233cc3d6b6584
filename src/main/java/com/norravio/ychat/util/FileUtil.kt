package com.norravio.ychat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * 文件工具
 */
object FileUtil {

    /**
     * 选择系统文件
     */
    fun openSystemFile(): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)

    /**
     * Local path of the picked file. A content uri is copied into the cache first, since the
     * upload reads a file.
     */
    fun getPath(context: Context, uri: Uri): String {
        if ("file" == uri.scheme) return uri.path!!
        val file = File(context.externalCacheDir ?: context.cacheDir, getFileName(context, uri))
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }

    /**
     * 文件名
     */
    fun getFileName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst() && it.getString(0) != null) return it.getString(0) }
        return File(uri.path ?: "").name
    }

    /**
     * 文件类型: the extension in lower case, without the dot ("" if there is none)
     */
    fun getFileType(fileName: String): String =
        File(fileName).name.substringAfterLast('.', "").lowercase()

    /**
     * 打开文件: hands the url to an app that can show it.
     */
    fun openFile(activity: Activity, url: String) {
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileType(url)) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
