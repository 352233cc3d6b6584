/*
 * Holds one chat event: an untyped content payload, user and group details, a read count and the
 * receive time.
 */
package com.norravio.ychat.bean.chat

class EventBean {
    var content: Any? = null
    var readCount = 0
    var type: String = ""
    var transactionId: String = ""
    var chatObjectCode: String = ""
    var userCode: String = ""
    var userName: String = ""
    var userLogo: String = ""
    var groupCode: String = ""
    var groupLogo: String = ""
    var groupName: String = ""
    var targetType: String = ""
    /**
     * Kept as a String, not a number.
     */
    var groupMemberCount: String = ""
    var receiveTime: Long = 0
}
