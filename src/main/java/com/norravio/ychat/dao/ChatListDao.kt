/*
 * Keeps a local chat list table in step with sent, received, edited and withdrawn messages, using
 * LitePal for storage. The table holds a row per owning userCode and chatObjectCode, which is the
 * chat partner or group. genChatList turns a ChatInfo into a ChatList, dealChatListAvailabel
 * stamps it, and saveChatList replaces any row for the same owner and partner with it. Many
 * queries and updates filter by the current user's code from UserInfoUtils. lastOperTime is the
 * key queryAllSortDesc sorts on, so only updates that set it move an entry in the list.
 */
package com.norravio.ychat.dao

import android.content.ContentValues

import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.util.UserInfoUtils

import org.litepal.LitePal

class ChatListDao {

    fun genChatList(chatInfo: ChatInfo): ChatList {
        val chatList = ChatList()
        chatList.userCode = chatInfo.userCode
        chatList.userName = chatInfo.userName
        // A "single" row shows the other party. If current user A sends to B, or B sends to A, the
        // chatObjectCode is B either way. Any type other than "single" or "group" leaves the logo,
        // name and code unset.
        when (chatInfo.chatObjectType) {
            "single" -> {
                if (chatInfo.senderCode == UserInfoUtils.getUserInfo().userCode) {
                    chatList.chatObjectLogo = chatInfo.receiverLogo
                    chatList.chatObjectName = chatInfo.receiverName
                    chatList.chatObjectCode = chatInfo.receiverCode
                } else {
                    chatList.chatObjectLogo = chatInfo.senderLogo
                    chatList.chatObjectName = chatInfo.senderName
                    chatList.chatObjectCode = chatInfo.senderCode
                }
            }
            "group" -> {
                chatList.chatObjectLogo = chatInfo.chatObjectLogo
                chatList.chatObjectName = chatInfo.chatObjectName
                chatList.chatObjectCode = chatInfo.chatObjectCode
            }
        }
        chatList.chatObjectType = chatInfo.chatObjectType
        chatList.lastMessageType = chatInfo.messageType
        chatList.lastMessageContent = chatInfo.messageContent
        chatList.lastMessageSendTime = chatInfo.sendTime
        chatList.lastMessageReceiveTime = chatInfo.receiveTime
        chatList.lastMessageTransactionId = chatInfo.transactionId
        chatList.lastMessageServiceType = chatInfo.serviceType
        // The last-message member is always the sender, even when the sender is the current user.
        chatList.lastMessageMemberCode = chatInfo.senderCode
        chatList.lastMessageMemberName = chatInfo.senderName
        if ("group" == chatInfo.chatObjectType) {
            chatList.groupManageUserCode = chatInfo.manageUserCode
            chatList.groupManageUserName = chatInfo.manageUserName
            // memberCount is stored as text, so 5 becomes "5".
            chatList.groupMemberCount = chatInfo.memberCount.toString()
        }
        chatList.chatObjectStatus = "availabel"
        return chatList
    }

    /**
     * Builds the row from the message and then saves it. Because saveChatList replaces the row,
     * the unread count set here overwrites any earlier one and does not add to it.
     */
    fun dealChatListAvailabel(
        chatInfo: ChatInfo,
        action: String
    ) {
        val chatList = genChatList(chatInfo)
        // Sets the timestamp that queryAllSortDesc orders by, so this chat moves to the top of the
        // list.
        chatList.lastOperTime = System.currentTimeMillis()
        // Only the exact action "receive" keeps the message's count; every other action string
        // resets it to 0.
        if (action == "receive") { //接收消息取消息中的未读数
            chatList.messageNoReadCount = chatInfo.noReadCount
        } else { //发送消息清空未读数
            chatList.messageNoReadCount = 0
        }
        saveChatList(chatList)
    }

    /**
     * Deletes any row with the same userCode and chatObjectCode, then inserts this one, so the new
     * row replaces the old instead of being added next to it.
     */
    fun saveChatList(chatList: ChatList) {
        try {
            LitePal.deleteAll(
                ChatList::class.java,
                "userCode = ? and chatObjectCode = ?",
                chatList.userCode,
                chatList.chatObjectCode
            )
            chatList.save()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the current user's rows, newest lastOperTime first.
     */
    fun queryAllSortDesc(): List<ChatList> {
        return LitePal.where(
            "userCode = ?", UserInfoUtils.getUserInfo()
                .userCode
        ).order("lastOperTime desc").find(ChatList::class.java)
    }

    /**
     * 更新数据库消息状态为已发送
     *
     * @param serverDt
     * @param transactionId
     */
    fun updateMessageStatusSended(
        serverDt: Long,
        transactionId: String
    ) {
        val values = ContentValues()
        // Both times take the server time, so the entry sorts by when the server accepted the
        // message. The update matches on the transaction id only, with no userCode filter.
        values.put("lastMessageReceiveTime", serverDt)
        values.put("lastOperTime", serverDt)
        LitePal.updateAll(ChatList::class.java, values, "lastMessageTransactionId = ?", transactionId)
    }

    /**
     * 更新消息为已读
     *
     * @param chatObjectCode
     */
    fun updateMessageReaded(chatObjectCode: String) {
        // Raw SQL that resets the unread count for one chat of the current user and leaves every
        // other column as it is.
        val sql =
            "update ChatList set messageNoReadCount='0' WHERE userCode=? and chatObjectCode=?"
        LitePal.getDatabase().execSQL(sql, arrayOf(UserInfoUtils.getUserInfo().userCode, chatObjectCode))
    }

    /**
     * 根据用户编号判断本地聊天列表是否存在此聊天对象 存在则返回此聊天对象 不存在则返回null
     *
     * @param chatObjectCode
     * @return
     */
    fun queryIsExistByUserCode(chatObjectCode: String): ChatList? {
        // Only the current user's rows qualify. The first one found is returned.
        val datas = LitePal.where(
            "chatObjectCode = ? and userCode = ?", chatObjectCode, UserInfoUtils.getUserInfo().userCode
        ).find(
            ChatList::class.java
        )
        return if (datas != null && datas.size > 0) {
            datas[0]
        } else {
            null
        }
    }

    /**
     * 新建聊天列表
     *
     * @param targetType
     * @param chatListData
     * @param multiGroup
     * @return
     */
    fun createAndSaveChatList(targetType: String, chatListData: ChatList?, multiGroup: MultiGroup?): ChatList {
        val chatList = ChatList()
        chatList.userCode = UserInfoUtils.getUserInfo().userCode
        chatList.userName = UserInfoUtils.getUserInfo().name
        // For "group" a MultiGroup is required and chatListData is ignored; for any other target
        // type chatListData is required. The !! throws if the required argument is null.
        if ("group" == targetType) {
            chatList.chatObjectCode = multiGroup!!.groupCode
            chatList.chatObjectName = multiGroup.groupName
            chatList.chatObjectLogo = multiGroup.groupLogo
            chatList.chatObjectType = "group"
            chatList.groupManageUserCode = multiGroup.manageUserCode
            chatList.groupManageUserName = multiGroup.manageUserName
            chatList.groupMemberCount = multiGroup.memberCount.toString()
        } else {
            chatList.chatObjectCode = chatListData!!.chatObjectCode
            chatList.chatObjectName = chatListData.chatObjectName
            chatList.chatObjectLogo = chatListData.chatObjectLogo
            // Only the identity fields are copied from chatListData, so last-message content and
            // type stay unset on the new row.
            chatList.chatObjectType = "single"
        }
        chatList.lastMessageReceiveTime = System.currentTimeMillis()
        chatList.lastOperTime = System.currentTimeMillis()
        chatList.lastMessageMemberCode = UserInfoUtils.getUserInfo().userCode
        // An existing row for the same partner is replaced by this mostly empty one.
        saveChatList(chatList)
        return chatList
    }

    /**
     * 修改群聊名称
     *
     * @param chatInfo
     */
    fun updateGroupName(chatInfo: ChatInfo) {
        // Only group rows of the current user are touched. lastOperTime is not set, so the chat
        // keeps its place in the list.
        val values = ContentValues()
        values.put("chatObjectName", chatInfo.chatObjectName)
        values.put("lastMessageType", chatInfo.messageType)
        values.put("lastMessageContent", chatInfo.messageContent)
        values.put("lastMessageSendTime", chatInfo.sendTime)
        values.put("lastMessageReceiveTime", chatInfo.receiveTime)
        values.put("lastMessageTransactionId", chatInfo.transactionId)
        values.put("lastMessageServiceType", chatInfo.serviceType)
        values.put("lastMessageMemberCode", chatInfo.senderCode)
        values.put("lastMessageMemberName", chatInfo.senderName)
        LitePal.updateAll(
            ChatList::class.java,
            values,
            "chatObjectCode = ? and userCode = ? and chatObjectType = ?",
            chatInfo.chatObjectCode,
            UserInfoUtils.getUserInfo().userCode,
            "group"
        )
    }

    /**
     * 消息撤回
     *
     * @param chatObjectCode
     */
    fun updateMessageWithdraw(chatObjectCode: String) {
        val values = ContentValues()
        // Only the type changes; lastMessageContent and the other last-message fields keep their
        // old values.
        values.put("lastMessageType", "withdraw")
        LitePal.updateAll(
            ChatList::class.java,
            values,
            "chatObjectCode = ? and userCode = ?",
            chatObjectCode,
            UserInfoUtils.getUserInfo().userCode
        )
    }

    /**
     * 删除聊条消息 通过transactionId 进行消息匹配
     * @param transactionId
     */
    fun deleteChatMessage(transactionId: String) {
        // Removes the whole chat list entry whose last message carries this transaction id, for
        // any owning user.
        LitePal.deleteAll(
            ChatList::class.java,
            "lastMessageTransactionId = ?",
            transactionId
        )
    }

    /**
     * 更新消息内容
     * @param chatInfo
     */
    fun updateMessageContent(chatInfo: ChatInfo) {
        val values = ContentValues()
        values.put("lastMessageType", chatInfo.messageType)
        values.put("lastMessageContent", chatInfo.messageContent)
        values.put("lastMessageSendTime", chatInfo.sendTime)
        values.put("lastMessageReceiveTime", chatInfo.receiveTime)
        values.put("lastMessageTransactionId", chatInfo.transactionId)
        values.put("lastMessageServiceType", chatInfo.serviceType)
        values.put("lastMessageMemberCode", chatInfo.senderCode)
        values.put("lastMessageMemberName", chatInfo.senderName)
        // lastOperTime takes the message's receive time, so the entry is re-sorted by that time
        // rather than by the current time.
        values.put("lastOperTime", chatInfo.receiveTime)
        LitePal.updateAll(
            ChatList::class.java,
            values,
            "chatObjectCode = ? and userCode = ?",
            chatInfo.chatObjectCode,
            UserInfoUtils.getUserInfo().userCode
        )
    }

    /**
     * 更新用户信息
     * @param userCode
     * @param userName
     */
    fun updateUserName(userCode: String, userName: String) {
        // Renames the user in three passes, each limited to rows that userCode owns. The first
        // pass sets the owner name on all of them.
        val values = ContentValues()
        values.put("userName", userName)
        LitePal.updateAll(ChatList::class.java, values, "userCode = ?", userCode)
        val lastMsgValues = ContentValues()
        lastMsgValues.put("lastMessageMemberName", userName)
        // The second pass only reaches rows where that user also sent the last message.
        LitePal.updateAll(
            ChatList::class.java,
            lastMsgValues,
            "lastMessageMemberCode = ? and userCode = ?",
            userCode, userCode
        )
        val manageValues = ContentValues()
        manageValues.put("groupManageUserName", userName)
        // The third pass only reaches group rows where that user is the manager.
        LitePal.updateAll(
            ChatList::class.java, manageValues,
            "chatObjectType = ? and groupManageUserCode = ? and userCode = ?",
            "group", userCode, userCode
        )
    }

    /**
     * Returns [name differs, logo differs] for the single chat owned by receiverCode with
     * senderCode as the peer. With no row, both flags are false.
     */
    fun compareInfo(chatInfo: ChatInfo): BooleanArray {
        val userInfo = booleanArrayOf(false, false)
        // The ChatInfo is read from the receiver's side: receiverCode is the owning user and
        // senderCode the partner.
        val datas = LitePal.where(
            "userCode = ? and chatObjectCode = ? and chatObjectType = ?",
            chatInfo.receiverCode, chatInfo.senderCode, "single"
        ).find(ChatList::class.java)
        if (datas != null && datas.size > 0) {
            for (i in datas.indices) {
                if (chatInfo.senderName != datas[i].chatObjectName) {
                    userInfo[0] = true
                }
                if (chatInfo.senderLogo != datas[i].chatObjectLogo) {
                    userInfo[1] = true
                    // The loop stops at the first row whose logo differs. The name flag reflects
                    // only the rows checked up to that point.
                    break
                }
            }
        }
        return userInfo
    }

    /**
     * 更新好友名称和头像
     * @param chatInfo
     */
    fun updateReceiveMsgUserName(chatInfo: ChatInfo) {
        // Each flag from compareInfo triggers its own update, so nothing is written when neither
        // the name nor the logo has changed.
        val userInfo = compareInfo(chatInfo)
        if (userInfo[0]) {
            val values = ContentValues()
            values.put("chatObjectName", chatInfo.senderName)
            // A new name also rewrites lastMessageMemberName in these single chats, whoever sent
            // the last message.
            values.put("lastMessageMemberName", chatInfo.senderName)
            LitePal.updateAll(
                ChatList::class.java, values,
                "userCode = ? and chatObjectCode = ? and chatObjectType = ?",
                chatInfo.receiverCode, chatInfo.senderCode, "single"
            )
        }
        if (userInfo[1]) {
            val values = ContentValues()
            values.put("chatObjectLogo", chatInfo.senderLogo)
            LitePal.updateAll(
                ChatList::class.java, values,
                "userCode = ? and chatObjectCode = ? and chatObjectType = ?",
                chatInfo.receiverCode, chatInfo.senderCode, "single"
            )
        }
    }

}
