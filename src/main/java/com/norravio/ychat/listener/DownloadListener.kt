/*
 * Callbacks reporting a download's start, byte progress, finished file path, or failure.
 */
package com.norravio.ychat.listener

/**
 * 后台下载
 */
interface DownloadListener {

    fun onStart()

    fun onProgress(currentLength: Long, totalLength: Long)

    fun onFinish(path: String)

    fun onFailure()
}
