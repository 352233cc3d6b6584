package com.norravio.ychat.network.callback

import com.norravio.ychat.network.exception.ApiException

/**
 * Request callback. Every method has an empty default body, so callers override only what they
 * need. The type is contravariant, so a callback for a nullable payload also fits a non-null one.
 */
interface SimpleHttpCallBack<in T> {

    fun onStart() {}

    fun onCompleted() {}

    /**
     * isSuccess 是否成功, t 返回数据, e 失败原因 (null on success)
     */
    fun onCallBack(isSuccess: Boolean, t: T?, e: ApiException?) {}
}
