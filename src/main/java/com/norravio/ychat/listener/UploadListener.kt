package com.norravio.ychat.listener

/**
 * Progress is bytesWritten / contentLength, e.g. 512 / 2048 = 25%; guard zero or negative totals.
 */
interface UploadListener {
    /**
     * @param bytesWritten 当前进度
     * @param contentLength 总进度
     */
    fun onRequestProgress(bytesWritten: Long, contentLength: Long)
}
