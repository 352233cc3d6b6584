package com.norravio.ychat.network

/**
 * Body of every API reply, parsed by Gson: code 200 with message "SUCCESS" means success, and data
 * holds the payload (null when the server sends none).
 */
class Response<T> {
    var code = 0
    var message: String? = null
    var data: T? = null
}
