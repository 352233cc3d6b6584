/*
 * Receives socket callbacks and routes them to the app's chat services. Each incoming datagram is
 * converted to NetDataGram and passed to DealYChatMessage according to its service type. A ready
 * connection tells the UI that receiving has started, then fetches stored messages from the last
 * saved receive time. The end of that fetch is reported back to the UI, so the start and end
 * notices bracket the catch-up.
 */
package com.norravio.ychat.socket

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norravio.im.nio.inf.MessageProcessor
import com.norravio.im.nio.model.Datagram
import com.norravio.im.nio.model.YunlanClientInfo
import com.norravio.ychat.bean.chat.NetDataGram
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.service.DealYChatMessage
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.service.ObtionMessageService

class MessageHandler: MessageProcessor {


    override fun messageHandle(netDatagram: Datagram?) {
        val jsonString = JSON.toJSONString(netDatagram)
        Log.e("YChat", "messageHandle: $jsonString")
        // Serializing and parsing again copies the library's datagram into the app's own
        // NetDataGram type.
        val datagram: NetDataGram = JSON.parseObject(jsonString, NetDataGram::class.java)
        val tcpContent = netDatagram!!.tcpContent!!

        // Service types other than "message" and "back" are dropped without any handling.
        when (tcpContent.serviceType) {
            "message" -> {
                DealYChatMessage().dealYChatMessage(datagram)
            }
            "back" -> DealYChatMessage().dealYChatBack(datagram)
        }

    }

    override fun connnetionReady(yunlanClientInfo: YunlanClientInfo?) {
        Log.e(
            "YChat",
            "connectionReady: yes ! init obtion  message start:${
                JSONObject.toJSONString(
                    yunlanClientInfo
                )
            }"
        )

        NoticeYChatUI().dispatchReceiverMessageStart()
        var received: Long = 0
        // The last message is looked up up to three times. If there is no message or its receive
        // time is not positive, the fetch starts from 0.
        if (ChatInfoDao().queryLastMessage() != null && ChatInfoDao().queryLastMessage()!!.receiveTime > 0){
            received = ChatInfoDao().queryLastMessage()!!.receiveTime

        }
        Log.e("YChat", "connnetionReady: received：${received}", )
        // For example, a last receiveTime of 1500 starts the unread fetch at 1500, while an empty
        // history starts it at 0.
        ObtionMessageService(received).obtionUnReadMessage()
    }

    override fun obtionStoreMessageEndHandle(datagram: Datagram?) {
        Log.e(
            "YChat",
            "obtionStoreMessageEndHandle: yes ! obtion  message end:${JSONObject.toJSONString(datagram)}"
        )
        NoticeYChatUI().dispatchReceiverMessageEnd()
    }
}
