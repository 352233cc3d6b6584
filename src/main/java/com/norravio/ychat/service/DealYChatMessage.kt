/*
 * Handles the chat datagrams that arrive over TCP and the server's receipts for them. Every pushed
 * message first gets a SUCCESS receipt sent back to its sender, unless its type is listed in
 * noneMessage. It is then routed to group or single handling, which builds a ChatInfo row, works
 * out the unread count from whether ChatActivity is showing that conversation, saves the row, and
 * refreshes the chat list and UI through NoticeYChatUI. dealYChatBack advances a stored message's
 * status by transactionID when the server answers "OK", "SUCCESS" or "read". Group system messages
 * also update the MultiGroup and member tables. Each call creates fresh DAO and NoticeYChatUI
 * instances, and the only field is the fixed noneMessage list.
 */
package com.norravio.ychat.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.StringUtils
import com.norravio.ychat.bean.chat.ChatMessage
import com.norravio.ychat.bean.chat.DeleteGroupMemberBean
import com.norravio.ychat.bean.chat.NetDataGram
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.dao.ChatBackDao
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.dao.MultiGroupDao
import com.norravio.ychat.dao.MultiGroupMemberDao
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.App
import com.norravio.ychat.ui.main.message.chat.ChatActivity
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.TcpUtil
import com.norravio.ychat.util.UserInfoUtils
import kotlin.concurrent.thread

class DealYChatMessage {
    /**
     * System message types that get neither a delivery receipt nor a read receipt. The order
     * matters because dealGroupMessageInfo reads positions 2, 3 and 4 (createGroup, addMember,
     * delMember) to skip the chat list update.
     */
    private val noneMessage =
        arrayListOf("withdraw", "notice", "createGroup", "addMember", "delMember")

    /**
     * 接收到的信息通知给具体的消费者开发者
     * 接收服务器返回信息
     */
    fun dealYChatMessage(dataGram: NetDataGram?) {
        //推送消息-回执
        dealYChatBackSuccessMessage(dataGram)
        // The delivery receipt goes out before routing, so the sender gets SUCCESS even if saving
        // fails later. Only an exact "group" targetType is handled as a group message; any other
        // value, null included, goes to single chat handling.
        if ("group" == dataGram!!.tcpCont!!.targetType) {
            //处理群消息
            dealGroupMessageInfo(dataGram)
        } else {
            //处理单聊消息
            dealSingleMessageInfo(dataGram)
        }
    }

    /**
     * 处理服务器返回的消息
     */
    fun dealYChatBack(dataGram: NetDataGram?) {
        // Parses the string form of svcCont.message. The resultCode picks the branch, and any code
        // other than read, SUCCESS or OK is ignored.
        val message: ChatMessage =
            JSONObject.parseObject("${dataGram!!.svcCont!!.message}", ChatMessage::class.java)
        when (message.resultCode) {
            "read" -> {
                //已读回执
                val list: List<ChatInfo> =
                    ChatInfoDao().query(message.transactionID)
                // A receipt for a transactionID that has no local row is dropped.
                if (list.isEmpty()) return
                val chatInfo = list[0]
                if ("group" == chatInfo.chatObjectType) {
                    //群已读,修改数据库状态
                    val groupCode = chatInfo.groupCode
                    val transactionID = message.transactionID
                    val senderCode = dataGram.tcpCont?.msgSender.toString()
                    // Counts each reader only once. A first read receipt from this senderCode for
                    // this group message raises readCount, and saveChatBackUser then records that
                    // reader. Example: the stored readCount is 2 and a new member reads the
                    // message, so 3 is written and dispatched; a repeated receipt from the same
                    // member changes nothing.
                    if (!ChatBackDao().checkIsReadMessage(
                            groupCode,
                            transactionID,
                            senderCode
                        )
                    ) {
                        // The new count is derived from the locally stored readCount, not from a
                        // value sent by the server.
                        val groupReadCount = chatInfo.readCount + 1
                        ChatInfoDao().updateGroupMessageStatusRead(
                            groupReadCount,
                            transactionID
                        )
                        //通知界面更新状态
                        NoticeYChatUI().dispatchGroupBack(
                            transactionID,
                            groupReadCount
                        )
                        ChatBackDao().saveChatBackUser(
                            groupCode,
                            senderCode,
                            transactionID
                        )
                    }
                } else {
                    //更新单聊已读状态
                    ChatInfoDao().updateSingleMessageStatusRead(message.transactionID)
                    //通知界面更新状态
                    NoticeYChatUI().dispatchBack(dataGram.tcpCont!!.transactionID, "read")
                }
            }
            "SUCCESS" -> {
                //消息发送成功,修改该消息发送状态
                ChatInfoDao().updateMessageStatusReceive(message.transactionID)
                //通知界面更新状态
                NoticeYChatUI().dispatchBack(dataGram.tcpCont!!.transactionID, "SUCCESS")
            }
            "OK" -> {
                //收到消息回执OK后，代表发的消息发送成功
                //消息发送成功,修改该消息发送状态
                val list = ChatInfoDao().query(message.transactionID)
                // An OK that arrives after the message is already marked read is ignored, so a
                // late sent-acknowledgement cannot move the message back to sent status.
                if (list.isNotEmpty() && "read" == list[0].messageStatus) return
                //通知界面更新状态
                NoticeYChatUI().dispatchBackTime(
                    dataGram.tcpCont!!.transactionID,
                    message.serverDate,
                    "OK"
                )
                //修改聊天会话列表
                ChatListDao().updateMessageStatusSended(
                    message.serverDate,
                    message.transactionID
                )
                //修改该消息发送状态
                ChatInfoDao().updateMessageStatusSended(
                    message.serverDate,
                    message.transactionID
                )
            }
        }
    }

    /**
     * 对于接收到的消息推送进行回执处理
     */
    private fun dealYChatBackSuccessMessage(dataGram: NetDataGram?) {
        // Serializes svcCont.message to JSON text and parses it back, so whatever object it holds
        // becomes a ChatMessage.
        val message: ChatMessage =
            JSON.parseObject(
                JSON.toJSONString(dataGram!!.svcCont!!.message), ChatMessage::class.java
            )
        if (noneMessage.contains(message.messageType)) return
        // The receipt echoes the pushed message's transactionID and is addressed to the sender's
        // userCode, so the sender can match it to its own stored message.
        val backMessage = ChatMessage()
        backMessage.messageType = "message"
        backMessage.resultCode = "SUCCESS"
        backMessage.transactionID = dataGram.tcpCont!!.transactionID
        val sender = dataGram.svcCont!!.sender!!
        val back = TcpUtil.getBackMessage(
            backMessage,
            sender.userCode,
            dataGram.tcpCont!!.transactionID
        )
        TcpUtil.sendMessage(back)
    }

    /**
     * 对于单个用户全部未读消息已读回执
     */
    fun dealYChatBackReadMessageBatch(receiverCode: String) {
        //查询发送方发送来的消息
        val chatInfoList = ChatInfoDao().queryUnreadChatInfo(
            UserInfoUtils.getUserInfo().userCode, receiverCode
        )
        //针对未读消息发送已读回执
        chatInfoList?.apply {
            // A null or empty list sends nothing. Otherwise each unread ChatInfo gets its own read
            // receipt, one TCP message per chat message.
            if (isEmpty()) return
            forEach {
                dealYChatBackReadMessage(it, receiverCode)
            }
        }
    }

    /**
     * 回执已读信息
     */
    fun dealYChatBackReadMessage(chatInfo: ChatInfo, receiverCode: String) {
        // System types get no read receipt, the same rule as for delivery receipts.
        if (noneMessage.contains(chatInfo.messageType)) return
        val backMessage =
            ChatMessage()
        //回执统一使用message类型
        backMessage.messageType = "message"
        // "read" is the resultCode that dealYChatBack handles as a read receipt, keyed by the
        // transactionID set on the next line.
        backMessage.resultCode = "read"
        backMessage.transactionID = chatInfo.transactionId //消息唯一ID
        val back = TcpUtil.getBackMessage(
            backMessage, receiverCode, chatInfo.transactionId
        )
        TcpUtil.sendMessage(back)
    }


    /**
     * 解析群消息Json，存入数据库
     */
    private fun dealGroupMessageInfo(dataGram: NetDataGram) {
        val sender =
            dataGram.svcCont!!.sender!!
        val groupInfo =
            dataGram.svcCont!!.groupInfo!!
        if (sender == null) return
        val message: ChatMessage =
            JSONObject.parseObject(
                JSON.toJSONString(dataGram.svcCont!!.message), ChatMessage::class.java
            )
        if (sender.logo.isEmpty()) sender.logo = ""
        val info = ChatInfo()
        info.transactionId = dataGram.tcpCont!!.transactionID
        // In a group the local user is always recorded as the receiver, even for a message they
        // sent themselves; transType tells the two apart.
        info.userCode = UserInfoUtils.getUserInfo().userCode
        info.userName = UserInfoUtils.getUserInfo().name
        info.receiverCode =
            UserInfoUtils.getUserInfo().userCode
        info.receiverName =
            UserInfoUtils.getUserInfo().name
        info.receiverLogo =
            UserInfoUtils.getUserInfo().logo
        info.senderName = sender.name
        info.senderCode = sender.userCode
        info.senderLogo = sender.logo
        // The chatObject fields point to the group, so the chat list and unread counts are keyed
        // by groupCode.
        info.chatObjectCode = groupInfo.groupCode
        info.chatObjectName = groupInfo.groupName
        info.chatObjectLogo = groupInfo.groupLogo
        info.groupCode = groupInfo.groupCode
        info.groupName = groupInfo.groupName
        info.groupLogo = groupInfo.groupLogo
        info.memberCount = groupInfo.memberCount
        info.manageUserCode = groupInfo.manageUserCode
        info.manageUserName = groupInfo.manageUserName
        info.messageType = message.messageType
        if (UserInfoUtils.getUserInfo().userCode == sender.userCode)
            info.transType = "send"
        else
            info.transType = "receive"
        // The data is stored through a string template, so a null data becomes the text "null".
        info.messageContent = "${message.data}"
        // sendTime is the local clock at receipt, while receiveTime is the server's time.
        info.sendTime = System.currentTimeMillis()
        info.receiveTime = dataGram.tcpCont!!.serverTime
        info.messageStatus = "receive"
        info.chatObjectType = "group"
        info.serviceType = message.messageType
        // If the group is currently open in ChatActivity, the row is stored as read with count 0.
        // Otherwise the stored unread count plus one is used: 3 unread gives 4, and none gives 1.
        if (isChatActivity(info.chatObjectCode)) {
            //当前如果开着此群聊页面，不增加未读数量，直接通知刷新
            info.isRead = "1"
            info.noReadCount = 0
        } else {
            //读取聊天消息列表中未读数据
            info.isRead = "0"
            val unreadCount = ChatInfoDao().queryUnreadCount(info.userCode, info.chatObjectCode)
            info.noReadCount = if (unreadCount != 0) unreadCount + 1 else 1
        }
        // The logo URL is rewritten before the row is saved or dispatched.
        dealGroupLogo(info)
        //处理建群和成员变动
        dealGroupMember(message.messageType, message.data, groupInfo)
        // A withdraw updates the existing row instead of saving a new one. The chat list is only
        // changed when the withdrawn message was the conversation's latest.
        if ("withdraw" == message.messageType) {
            //消息撤回
            ChatInfoDao().updateMessageWithDraw(info.transactionId)
            NoticeYChatUI().dispatchWithdrawMessage(info.transactionId)
            //聊天列表同步处理
            if (ChatInfoDao().queryIsLastMessage(info.chatObjectCode, info.transactionId)) {
                ChatListDao().updateMessageWithdraw(info.chatObjectCode)
                NoticeYChatUI().dispatchListLastMessage(info)
            }
        } else {
            // createGroup, addMember and delMember are still saved as chat rows, but they skip the
            // chat list and UI dispatch. "notice" is saved and dispatched like a normal message.
            ChatInfoDao().save(info)
            if (message.messageType == noneMessage[2]) return
            if (message.messageType == noneMessage[3]) return
            if (message.messageType == noneMessage[4]) return
            //群消息更新聊天列表
            ChatListDao().dealChatListAvailabel(info, "receive")
            //通知聊天页面
            NoticeYChatUI().dispatchMessage(info)
        }
    }

    /**
     * 解析单聊消息Json，存入数据库
     */
    private fun dealSingleMessageInfo(dataGram: NetDataGram) {
        // Unlike the group path, a single chat has an explicit receiver, which is needed to key
        // the conversation when the local user is the sender.
        val sender = dataGram.svcCont!!.sender!!
        val receiver = dataGram.svcCont!!.receiver!!
        if (sender == null) return
        val message: ChatMessage =
            JSONObject.parseObject(
                JSON.toJSONString(dataGram.svcCont!!.message), ChatMessage::class.java
            )
        if (sender.logo.isEmpty()) sender.logo = ""
        val info = ChatInfo()
        info.transactionId = dataGram.tcpCont!!.transactionID
        info.userCode = UserInfoUtils.getUserInfo().userCode
        info.userName = UserInfoUtils.getUserInfo().name
        info.messageContent = "${message.data}"
        info.messageType = message.messageType
        // When the local user sent the message, the conversation is keyed by the receiver and the
        // row starts as read. Otherwise it is keyed by the sender and stored as received.
        if (UserInfoUtils.getUserInfo().userCode == sender.userCode) {
            info.messageStatus = "read"
            info.transType = "send"
            info.chatObjectName = receiver.name
            info.chatObjectCode = receiver.userCode
            info.chatObjectLogo = receiver.logo
            info.receiverCode = receiver.userCode
            info.receiverName = receiver.name
            info.receiverLogo = receiver.logo
        } else {
            info.messageStatus = "receive"
            info.transType = "receive"
            info.chatObjectName = sender.name
            info.chatObjectCode = sender.userCode
            info.chatObjectLogo = sender.logo
            info.receiverCode =
                UserInfoUtils.getUserInfo().userCode
            info.receiverName =
                UserInfoUtils.getUserInfo().name
            info.receiverLogo =
                UserInfoUtils.getUserInfo().logo
        }
        info.chatObjectType = "single"
        info.sendTime = System.currentTimeMillis()
        info.receiveTime = dataGram.tcpCont!!.serverTime
        info.senderName = sender.name
        info.senderCode = sender.userCode
        info.senderLogo = sender.logo
        // serviceType is fixed to "message" here, while the group path copies the message type.
        info.serviceType = "message"
        if (isChatActivity(info.chatObjectCode)) {
            //当前如果开着此个人聊天页面，不增加未读数量，直接通知刷新
            info.isRead = "1"
            info.noReadCount = 0
        } else {
            //读取聊天消息列表中未读数据
            info.isRead = "0"
            val unreadCount = ChatInfoDao().queryUnreadCount(info.userCode, info.chatObjectCode)
            // Same rule as for groups: 0 unread becomes 1, and n unread becomes n + 1, unless the
            // conversation is open.
            info.noReadCount = if (unreadCount != 0) unreadCount + 1 else 1
        }
        dealSingleSenderLogo(info)
        if ("withdraw" == message.messageType) {
            //消息撤回
            ChatInfoDao().updateMessageWithDraw(info.transactionId)
            NoticeYChatUI().dispatchWithdrawMessage(info.transactionId)
            //聊天列表同步处理
            if (ChatInfoDao().queryIsLastMessage(info.chatObjectCode, info.transactionId)) {
                ChatListDao().updateMessageWithdraw(info.chatObjectCode)
                NoticeYChatUI().dispatchListLastMessage(info)
            }
        } else {
            // The user-name update runs on a separate thread, so it may finish after
            // dispatchMessage has notified the UI.
            ChatInfoDao().save(info)
            //以接收方为准更新聊天列表
            ChatListDao().dealChatListAvailabel(info, "receive")
            //更新聊天列表中的用户名
            thread { ChatListDao().updateReceiveMsgUserName(info) }
            //通知聊天页面
            NoticeYChatUI().dispatchMessage(info)
        }
    }

    /**
     * 判断ChatActivity是否在前台
     */
    fun isChatActivity(chatObjectCode: String): Boolean {
        //判断ChatActivity是否是前台的第一个Activity
        var currentChatActivity = false
        // Resolves ChatActivity's component and compares it with the top activity of the most
        // recent running task.
        val intent = Intent(App.context, ChatActivity::class.java)
        val cn: ComponentName = intent.resolveActivity(App.context.packageManager)
        //判断activity running task
        if (cn != null) {
            val am =
                App.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val taskInfoList = am.getRunningTasks(1)
            for (task in taskInfoList) {
                if (task.topActivity != null && task.topActivity == cn) {
                    currentChatActivity = true
                    break
                }
            }
        }
        //判断是否为当前聊天的Activity
        val isCurrentActivity = currentChatActivity && chatObjectCode == ChatActivity.chatObjectCode
        Log.e("TAG", "isChatActivity: $isCurrentActivity")
        return isCurrentActivity
    }

    /**
     * Converts senderLogo through ImageUtils.GenLocalVisitUrl. It copies the result to
     * chatObjectLogo only for received messages, because for sent ones the chat object is the
     * receiver, whose logo was already set. An empty senderLogo leaves both fields as they are.
     */
    private fun dealSingleSenderLogo(chatInfo: ChatInfo) {
        //单个用户logo地址转换
        if (!StringUtils.isEmpty(chatInfo.senderLogo)) {
            //个人头像(显示发送方头像)
            chatInfo.senderLogo = ImageUtils.GenLocalVisitUrl(chatInfo.senderLogo)
            //个人聊天(显示对方头像): 自己发出的消息，对方是接收方，头像不变
            if ("receive" == chatInfo.transType) chatInfo.chatObjectLogo = chatInfo.senderLogo
        }
    }

    /**
     * A non-empty groupLogo is converted and also used as the chat object logo. An empty one
     * leaves both fields as they are.
     */
    private fun dealGroupLogo(chatInfo: ChatInfo) {
        //群logoVisit地址转换
        if (!StringUtils.isEmpty(chatInfo.groupLogo)) {
            //群logo更新
            chatInfo.groupLogo = ImageUtils.GenLocalVisitUrl(chatInfo.groupLogo)
            //群聊天
            chatInfo.chatObjectLogo = chatInfo.groupLogo
        }
    }

    /**
     * Any messageType not matched below leaves the group tables untouched.
     */
    private fun dealGroupMember(messageType: String, data: Any?, multiGroup: MultiGroup) {
        when (messageType) {
            "createGroup" -> {
                //保存群
                MultiGroupDao().save(multiGroup)
                // For createGroup the message data is passed on as the groupCode used to query the
                // member list.
                saveData("$data")
            }
            "addMember" -> {
                //更新群
                MultiGroupDao().updateGroupInfo(
                    multiGroup.groupCode,
                    multiGroup.groupName,
                    multiGroup.groupLogo
                )
                // addMember data is parsed as a JSON array of members, and its first element is
                // used to update the stored group name.
                val multiGroupMembers =
                    JSON.parseArray(
                        "$data",
                        MultiGroupMember::class.java
                    ) as ArrayList<MultiGroupMember>
                MultiGroupMemberDao().saveAll(multiGroupMembers)
                MultiGroupMemberDao().updateGroupName(multiGroupMembers[0])
            }
            "delMember" -> {
                //更新群
                MultiGroupDao().updateGroupInfo(
                    multiGroup.groupCode,
                    multiGroup.groupName,
                    multiGroup.groupLogo
                )
                // delMember data is parsed into a DeleteGroupMemberBean that tells
                // MultiGroupMemberDao which member to remove.
                val bean = JSON.parseObject(
                    "$data",
                    DeleteGroupMemberBean::class.java
                )
                MultiGroupMemberDao().delete(bean)
            }
        }
    }

    private fun saveData(groupCode: String) {
        // The member query runs asynchronously, so dealGroupMessageInfo continues before the
        // members are stored.
        HttpRequest.getInstance().queryGroupMemberList(
            HashMap<String, Any?>().apply {
                put("groupCode", groupCode)
            },
            object : SimpleHttpCallBack<ArrayList<MultiGroupMember>> {
                override fun onCallBack(
                    isSuccess: Boolean,
                    t: ArrayList<MultiGroupMember>?,
                    e: ApiException?
                ) {
                    super.onCallBack(isSuccess, t, e)
                    // The members are saved whenever the list is non-null, without checking
                    // isSuccess.
                    if (t != null) {
                        MultiGroupMemberDao().saveAll(t)
                    }
                }
            }
        )
    }
}
