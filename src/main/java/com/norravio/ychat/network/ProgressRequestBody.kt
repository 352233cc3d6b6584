package com.norravio.ychat.network

import com.norravio.ychat.listener.UploadListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.sink

/**
 * Sends body unchanged, reporting the bytes written through ProgressOutputStream.
 */
class ProgressRequestBody(private val body: RequestBody, private val listener: UploadListener) :
    RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val progressSink =
            ProgressOutputStream(sink.outputStream(), listener, contentLength()).sink().buffer()
        body.writeTo(progressSink)
        // Flush only: closing would close the request's own sink.
        progressSink.flush()
    }
}
