/*
 * Holds the transport header of a datagram. Each field is bound by @JSONField to a capitalised
 * JSON key such as SendTime, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.norravio.ychat.bean.chat

import com.alibaba.fastjson.annotation.JSONField

class TcpCont {
    /**
     * Both times stay 0 when their keys are absent from the JSON.
     */
    @JSONField(name = "SendTime")
    var sendTime: Long = 0
    @JSONField(name = "ServerTime")
    var serverTime: Long = 0
    @JSONField(name = "ServiceType")
    var serviceType: String = ""
    @JSONField(name = "TransactionID")
    var transactionID: String = ""
    @JSONField(name = "ChannelId")
    var channelId: String = ""
    @JSONField(name = "Sign")
    var sign: String = ""
    @JSONField(name = "MsgSender")
    var msgSender: String = ""
    @JSONField(name = "MsgReceiver")
    var msgReceiver: String = ""
    @JSONField(name = "TargetType")
    var targetType: String = ""
    @JSONField(name = "GroupCode")
    var groupCode: String = ""
}
