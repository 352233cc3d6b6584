package com.norravio.ychat.network.interceptor

import com.norravio.ychat.listener.UploadListener
import com.norravio.ychat.network.ProgressRequestBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Wraps each request body so that uploadListener hears how many bytes have been written.
 */
class UploadInterceptor(private val uploadListener: UploadListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body ?: return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().method(request.method, ProgressRequestBody(body, uploadListener)).build()
        )
    }
}
