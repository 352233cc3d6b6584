package com.norravio.ychat.network.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * A failed request. message is the text shown to the user: the server's message, or a readable
 * text for a network or parse error.
 */
class ApiException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    companion object {
        @JvmStatic
        fun handleException(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is HttpException -> ApiException("网络错误(${e.code()})", e)
            is SocketTimeoutException -> ApiException("网络连接超时", e)
            is ConnectException, is UnknownHostException -> ApiException("网络连接失败", e)
            is JsonParseException -> ApiException("数据解析错误", e)
            else -> ApiException(e.message, e)
        }
    }
}
