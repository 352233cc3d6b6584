/*
 * Builds the JSON datagrams of the chat protocol and moves them over the socket held by the
 * NorravioImClient singleton. Each datagram is a NetDataGram with a TcpCont header (service type,
 * transaction id, target type, sender, receiver, channel, times) and a SvcCont body (message,
 * sender and receiver beans, group info). initSocket and disConnectSocket open and close the
 * connection for the logged-in user. getSendMessage and getSendGroupMessage return datagram
 * objects that a caller serializes and passes to sendMessage or dealMesssage, while getBackMessage
 * returns JSON ready to send. Connecting and sending run on new threads, and their failures are
 * only logged or silently dropped.
 */
package com.norravio.ychat.util

import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.norravio.im.nio.client.NorravioImClient
import com.norravio.im.nio.common.exception.ServiceException
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.ChatMessage
import com.norravio.ychat.bean.chat.NetDataGram
import com.norravio.ychat.bean.chat.SvcCont
import com.norravio.ychat.bean.chat.TcpCont
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.constant.AppConstant
import com.norravio.ychat.socket.MessageHandler
import com.norravio.ychat.socket.NetworkHealthyHandler
import java.nio.channels.SocketChannel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * TCP 网络数据util
 */
object TcpUtil {

    /**
     * 初始化socket
     */
    fun initSocket() {
        // init is given this user code, so when no user code is set, no connection is attempted.
        if (StringUtils.isEmpty(UserInfoUtils.getUserInfo().userCode)) {
            return
        }
        // While the socket is connected, a repeated call does not reconnect.
        if (NorravioImClient.getInstance().socket != null && NorravioImClient.getInstance().socket.isConnected) {
            return
        }
        // The caller returns at once. A ServiceException from init is caught on this thread and
        // only logged, so the caller never learns that connecting failed.
        thread {
            try {
                NorravioImClient.getInstance().init(
                    // The server's address comes from the system property ychat.host (runs and
                    // tests point it at this machine); 203.0.113.10 is the default.
                    System.getProperty("ychat.host", AppConstant.Chat.IP_HOST), AppConstant.Chat.IP_PORT,
                    UserInfoUtils.getUserInfo().userCode,
                    MessageHandler::class.java, NetworkHealthyHandler::class.java,
                    AppConstant.Chat.terminalType, SystemUtil().deviceBrand + " " + SystemUtil().systemModel
                )
            } catch (e: ServiceException) {
                e.printStackTrace()
                Log.e("YChat", "initSocket: ${e.printStackTrace()}")
            }
        }
    }


    /**
     * 断开Socket连接
     */
    fun disConnectSocket() {
        // Together with the next check, this makes the call a no-op when there is no socket or it
        // is not connected, so it can be called in any state.
        if (NorravioImClient.getInstance().socket == null) {
            return
        }
        if (!NorravioImClient.getInstance().socket.isConnected) {
            return
        }
        try {
            // Any exception from disConnect is caught and logged, so it does not reach the caller.
            NorravioImClient.getInstance().disConnect()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("YChat", "initSocket: ${e.printStackTrace()}")
        }
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: String) {
        thread {
            // The socket is read when the thread runs, not when sendMessage is called. If it is
            // missing, closed or not connected by then, the message is dropped with no error and
            // no retry.
            val channel: SocketChannel? = NorravioImClient.getInstance().socket
            if (channel != null && channel.isOpen && channel.isConnected) {
                NorravioImClient.getInstance().sendMessage(message)
            }
        }
    }

    /**
     * Builds a datagram of service type back for the given transaction id and receiver, with the
     * current user as msgSender and the current channelId, and returns it already serialized by
     * fastjson. No targetType is set, and the message argument goes into svcCont as it is.
     */
    fun getBackMessage(message: Any, receiver: String, transationId: String): String {
        val gram = NetDataGram()
        val tcpCont = TcpCont()
        val svcCont = SvcCont()

        svcCont.message = message

        tcpCont.serviceType = "back"
        tcpCont.transactionID = transationId
        tcpCont.sendTime = System.currentTimeMillis()
        tcpCont.channelId = NorravioImClient.getInstance().channelId
        tcpCont.sign = ""
        tcpCont.msgSender = UserInfoUtils.getUserInfo().userCode
        tcpCont.msgReceiver = receiver

        gram.svcCont = svcCont
        gram.tcpCont = tcpCont

        return JSON.toJSONString(gram)
    }

    /**
     * 发送消息
     */
    fun dealMesssage(msgJson: String) {
        // Only forwards to sendMessage, so it keeps the same background send and the same silent
        // drop when not connected.
        sendMessage(msgJson)
    }

    //获取发送消息
    fun getSendMessage(message: ChatMessage, transactionID: String, sender: UserInfoBean, receiver: UserInfoBean): NetDataGram {
        // Returns the datagram as an object, and it must be serialized before sendMessage, which
        // takes a string. msgSender is read from the logged-in user, not from the sender argument,
        // which only goes into the body.
        val gram = NetDataGram()
        val svcCont = SvcCont()
        val tcpCont = TcpCont()

        svcCont.message = message
        svcCont.receiver = receiver
        svcCont.sender = sender

        tcpCont.serviceType = "message"
        tcpCont.transactionID = transactionID
        tcpCont.sendTime = System.currentTimeMillis()
        // single here and group in getSendGroupMessage are the two target types;
        // convertChatInfoToNetDataGram picks between the same two values.
        tcpCont.targetType = "single"
        tcpCont.channelId = NorravioImClient.getInstance().channelId
        tcpCont.sign = ""
        tcpCont.msgSender = UserInfoUtils.getUserInfo().userCode
        tcpCont.msgReceiver = receiver.userCode
        tcpCont.sendTime = System.currentTimeMillis()


        gram.svcCont = svcCont
        gram.tcpCont = tcpCont
        return gram
    }

    //获取发送消息
    fun getSendGroupMessage(message: ChatMessage, transactionID: String, sender: UserInfoBean, receiver: UserInfoBean, groupInfo: MultiGroup): NetDataGram {
        val gram = NetDataGram()
        val svcCont = SvcCont()
        val tcpCont = TcpCont()

        svcCont.message = message
        svcCont.receiver = receiver
        svcCont.sender = sender
        svcCont.groupInfo = groupInfo


        tcpCont.serviceType = "message"
        tcpCont.transactionID = transactionID
        tcpCont.targetType = "group"
        tcpCont.channelId = NorravioImClient.getInstance().channelId
        tcpCont.sign = ""
        tcpCont.msgSender = UserInfoUtils.getUserInfo().userCode
        tcpCont.msgReceiver = receiver.userCode
        // groupCode and msgReceiver both take receiver.userCode, so for a group send the receiver
        // bean's userCode is the value sent as the group code.
        tcpCont.groupCode = receiver.userCode
        tcpCont.sendTime = System.currentTimeMillis()


        gram.svcCont = svcCont
        gram.tcpCont = tcpCont
        return gram
    }

    // 根据条目信息生成群信息
    fun genGroupInfo(chatList: ChatList): MultiGroup {
        // Copies the group fields of a chat list entry into a MultiGroup, the type taken by the
        // groupInfo parameter of getSendGroupMessage.
        val group = MultiGroup()
        group.groupCode = chatList.chatObjectCode
        group.groupLogo = chatList.chatObjectLogo
        group.groupName = chatList.chatObjectName
        group.memberCount = chatList.groupMemberCount.toInt()
        group.manageUserName = chatList.groupManageUserName
        group.manageUserCode = chatList.groupManageUserCode
        return group
    }

    // 生成随机事务id 年+月+日+时+分+秒+8位随机数
    fun getTransationId(): String {
        // The id is 14 digits of local time to the second followed by an 8-digit random number,
        // for example the 14 time digits then 48213907. nextInt excludes its upper bound, so the
        // random part lies in 10000000..99999998 and the id is always 22 characters.
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        // 生成8位随机数
        val random = Random.nextInt(10000000, 99999999)
        return format.format(Date(System.currentTimeMillis())) + random.toString()
    }

    /**
     * Rebuilds a datagram from a stored ChatInfo row. channelId and sign are not set, and a group
     * block is attached even for single chats, filled from the row's group columns.
     */
    fun convertChatInfoToNetDataGram(chatInfo: ChatInfo): NetDataGram {
        val netDataGram = NetDataGram()
        netDataGram.svcCont = SvcCont()

        // 发送者
        val sender = UserInfoBean()
        sender.userCode = chatInfo.senderCode
        sender.logo = chatInfo.senderLogo
        sender.name = chatInfo.senderName
        netDataGram.svcCont!!.sender = sender

        // 接收者
        val receiver = UserInfoBean()
        receiver.name = chatInfo.receiverName
        receiver.userCode = chatInfo.receiverCode
        receiver.logo = chatInfo.receiverLogo
        netDataGram.svcCont!!.receiver = receiver

        // 群信息
        val group = MultiGroup()
        group.groupCode = chatInfo.groupCode
        group.groupName = chatInfo.groupName
        group.groupLogo = chatInfo.groupLogo
        group.manageUserCode = chatInfo.manageUserCode
        group.manageUserName = chatInfo.manageUserName
        group.memberCount = chatInfo.memberCount
        netDataGram.svcCont!!.groupInfo = group

        // 消息信息
        val msg = ChatMessage()
        msg.data = chatInfo.messageContent
        msg.messageType = chatInfo.messageType
        msg.transactionID = chatInfo.transactionId
        netDataGram.svcCont!!.message = msg

        // TCP信息
        val tcpCont = TcpCont()
        tcpCont.groupCode = chatInfo.groupCode
        tcpCont.msgReceiver = chatInfo.receiverCode
        tcpCont.msgSender = chatInfo.senderCode
        tcpCont.sendTime = chatInfo.sendTime
        tcpCont.serverTime = chatInfo.receiveTime
        tcpCont.transactionID = chatInfo.transactionId
        tcpCont.serviceType = chatInfo.serviceType
        // StringUtils.isEmpty is true for null or empty, so a row with no groupCode becomes single
        // and any non-empty code becomes group.
        tcpCont.targetType = if (StringUtils.isEmpty(chatInfo.groupCode)) "single" else "group"
        netDataGram.tcpCont = tcpCont

        return netDataGram
    }


}
