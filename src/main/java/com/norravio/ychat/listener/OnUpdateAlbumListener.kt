package com.norravio.ychat.listener

import android.net.Uri

/**
 * 图片编辑保存成功
 */
interface OnUpdateAlbumListener {

    /**
     * Both a file path and a Uri arrive (the Uri is null when the scan failed); use whichever the
     * consumer needs.
     */
    fun onUpdated(path: String, uri: Uri?)
}
