/*
 * Loads images into ImageViews with Glide, keeps a per-user disk cache of network images, and
 * saves network images to device storage. GenLocalVisitUrl turns an http URL into a local file
 * path. When that file is absent it downloads through dowloadImage and saveFile, and it falls back
 * to the original URL when the download fails. saveNetworkPathToPhone works on a background thread
 * and writes a JPEG to the path from getImagePath. It then passes that path to updateAlbum so the
 * media scanner indexes the new file.
 */
package com.norravio.ychat.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norravio.ychat.R
import com.norravio.ychat.listener.OnUpdateAlbumListener
import com.norravio.ychat.ui.App
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

object ImageUtils {


    /**
     * 加载图片
     */
    fun load(context: Context, img: String, imageView: ImageView) {
        loadBase(context, img, imageView, 0)
    }

    /**
     * 加载图片
     */
    fun loadBase(context: Context, url: String, imageView: ImageView, defaultResId: Int) {
        // A defaultResId of 0 means no image was given, so the app's default image is used
        // instead; it serves as both the placeholder and the error image.
        var defaultId = defaultResId
        if (defaultId == 0) {
            defaultId = R.mipmap.icon_default_image
        }
        Glide.with(context)
            .load(url)
            .placeholder(defaultId)
            .error(defaultId)
            .into(imageView)
    }

    /**
     * 加载图片带圆角
     */
    fun loadForRadius(context: Context, url: String, imageView: ImageView, radius: Int) {
        // Glide applies the radius in pixels to all four corners, and the default image stands in
        // while loading and on error.
        Glide.with(context)
            .load(url)
            .transform(RoundedCorners(radius))
            .placeholder(R.mipmap.icon_default_image)
            .error(R.mipmap.icon_default_image)
            .into(imageView)
    }

    /**
     *  生成本地图片缓存访问URL
     */
    fun GenLocalVisitUrl(url: String): String {
        // An empty string and any string not starting with "http" (for example an already local
        // path) come back unchanged.
        if (url == "")
            return url
        if (!url.startsWith("http"))
            return url
        // Each user's code names a separate folder, and "default" is used when no user info is
        // present.
        val scode = if (UserInfoUtils.getUserInfo() != null) UserInfoUtils.getUserInfo().userCode else "default"
        //图片的存储目录 ==>/images/用户账号/图片
        val path = Environment.getExternalStorageDirectory().absolutePath + "/images/" + scode
        val dir = File(path)
        if (!dir.exists()) { // 判断文件目录是否存在
            dir.mkdirs()
        }
        // The cache name is the URL's MD5 before its last path segment, so two URLs ending in the
        // same name keep their own cached files.
        val ssn = path + "/" + EncryptUtils.encryptMD5ToString(url) + "_" + File(url).name
        val gf = File(ssn)
        var fok = false
        if (!StringUtils.isEmpty(url)) {
            // An existing cached file is reused as it is; otherwise the download runs
            // synchronously on the calling thread.
            fok = if (gf.exists()) true else dowloadImage(url, ssn)
        }
        // The caller gets the local path on success, otherwise the original URL, so the image can
        // still load from the network.
        return if (fok) ssn else url
    }


    // 下载网络图片到本地存储
    fun dowloadImage(netUrl: String, filepath: String): Boolean {
        // Any failure, such as a malformed URL, a network error or a write error, is caught and
        // reported as false.
        return try {
            var bm: Bitmap? = null
            if (!TextUtils.isEmpty(netUrl)) {
                val inr = URL(netUrl).openStream()
                // decodeStream returns null when the bytes are not a decodable image, and the
                // check below then skips writing.
                bm = BitmapFactory.decodeStream(inr)
                inr.close()
            }
            //不是图片则不写缓存文件
            if (bm == null) return false
            val myCaptureFile = File(filepath)
            if (!myCaptureFile.exists()) myCaptureFile.createNewFile() // 如果文件不存在就创建它
            // The bitmap is re-encoded by saveFile, so the cached file holds PNG data whatever the
            // source format or file name extension.
            saveFile(bm, filepath)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Throws(IOException::class)
    fun saveFile(bm: Bitmap?, filepath: String) {
        // FileOutputStream creates or truncates the file, so a null bitmap leaves an empty file
        // behind.
        val bos = BufferedOutputStream(FileOutputStream(filepath))
        if (null != bm) {
            // PNG is lossless, so the quality value of 80 does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos)
        }
        bos.flush()
        bos.close()
    }


    @SuppressLint("SdCardPath")
    fun saveNetworkPathToPhone(context: Context, path: String) {
        // Both the network read and the file write happen off the caller's thread, and exceptions
        // are only printed.
        thread {
            try {
                val inr = URL(path).openStream()
                val bitmap = BitmapFactory.decodeStream(inr)
                inr.close()
                if (bitmap == null) {
                    ToastUtils.showLong("保存失败")
                    return@thread
                }
                // getImagePath supplies a new file named by the current time in milliseconds, so
                // successive saves do not overwrite each other.
                val file = File(getImagePath())
                val bos = BufferedOutputStream(FileOutputStream(file))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)
                bos.flush()
                bos.close()
                ToastUtils.showLong("已保存到" + file.parentFile.absolutePath + "文件夹")
                // 最后通知图库更新
                updateAlbum(context, file.absolutePath, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 更新相册
    fun updateAlbum(context: Context, path: String, onUpdateAlbumListener: OnUpdateAlbumListener?) {
        // The media scanner indexes the file as image/jpeg so it appears in the gallery, and the
        // listener is optional.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(path),
            arrayOf("image/jpeg")
        ) { path, uri ->
            Log.e("测试", "updateAlbum: $path")
            onUpdateAlbumListener?.onUpdated(path.toString(), uri)
        }
    }

    // 获取保存到手机的图片路径
    @Throws(IOException::class)
    fun getImagePath(): String {
        // On Android 11 and above the image goes to the app-specific external files directory;
        // older versions use a folder at the external storage root.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 及以上
            File(
                App.context.getExternalFilesDir(null),
                "${System.currentTimeMillis()}.jpg"
            ).absolutePath
        } else {
            getPublicFilePath()
        }
    }

    // 创建公共路径文件并返回路径
    @Throws(IOException::class)
    private fun getPublicFilePath(): String {
        // 文件夹
        val file = File(Environment.getExternalStorageDirectory().absolutePath + "/百鸣/")
        if (!file.exists()) file.mkdirs()
        // 文件
        val file1 = File(file, "${System.currentTimeMillis()}.jpg")
        // The folder and an empty file are created first, so the returned path exists before
        // anything is written to it.
        if (!file1.exists()) file1.createNewFile()
        return file1.absolutePath
    }
}
