/*
 * Holds one chat message envelope: an untyped data payload plus timing and routing fields.
 */
package com.norravio.ychat.bean.chat

class ChatMessage {
    var data: Any? = null
    var lastSendDt: Long = 0
    var serverDate:Long=0
    var messageType:String=""
    var channelId:String=""
    var resultCode: String = ""
    var transactionID: String = ""
}
