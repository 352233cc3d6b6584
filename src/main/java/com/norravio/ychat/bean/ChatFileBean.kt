/*
 * Holds a chat file's name, size text and a nullable URL.
 */
package com.norravio.ychat.bean

class ChatFileBean {
    var fileName = ""
    var fileSize = ""
    var fileUrl : String? = null
}
