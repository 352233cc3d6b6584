/*
 * Reads and writes the local ChatInfo message table through LitePal. Each row records its owning
 * account in userCode and its conversation in chatObjectCode. genChatInfo builds an unsaved
 * outgoing row in the sending state, save stores it, and the status methods then update it by
 * transactionId. Most queries read the logged-in user from UserInfoUtils on every call, so they
 * need a user to be set, and they return only that account's rows. Raw SQL runs on
 * LitePal.getDatabase(), while the other methods use LitePal's where, updateAll and deleteAll
 * helpers.
 */
package com.norravio.ychat.dao

import android.content.ContentValues
import android.database.SQLException
import com.alibaba.fastjson.JSON
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.ChatMessage
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.constant.AppConstant
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.util.toast
import org.litepal.LitePal

class ChatInfoDao {
    /**
     * 保存消息记录
     */
    fun save(chatInfo: ChatInfo) {
        //删除与保存在同一事务中，保存失败时保留原记录
        val db = LitePal.getDatabase()
        // The delete and insert share one transaction, so saving a message whose transactionId
        // already exists replaces the old row.
        db.beginTransaction()
        try {
            var sql = "DELETE FROM ChatInfo WHERE transactionId=?"
            db.execSQL(sql, arrayOf<Any>(chatInfo.transactionId.toString()))
            // A false result from save() is turned into an exception so that
            // setTransactionSuccessful is skipped and the delete is rolled back.
            if (!chatInfo.save()) throw SQLException("save failed")
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // Errors end up only as a toast. The caller gets no exception or return value to tell
            // it the save failed.
            toast("ChatInfoDao:137" + e.message)
        } finally {
            db.endTransaction()
        }
    }

    /**
     * 更新消息为撤回
     */
    fun updateMessageWithDraw(transactionId: String) {
        // The literal 'withdraw' must match AppConstant.Chat.MESSAGE_TYPE_WITHDRAW. Every row with
        // this transactionId is changed.
        var sql = "update ChatInfo set messageType='withdraw'  WHERE transactionId=?"
        LitePal.getDatabase().execSQL(sql, arrayOf<Any>(transactionId))
    }

    /**
     * 更新聊天对象的消息为已读
     */
    fun updateMessageReaded(chatObjectCode: String) {
        // Only rows owned by the logged-in account are marked read. The literal '1' stands for
        // CHAT_IS_READ_YES.
        var sql = "update ChatInfo set isRead='1' WHERE userCode=? and chatObjectCode= ?"

        LitePal.getDatabase().execSQL(
            sql,
            arrayOf<Any>(UserInfoUtils.getUserInfo().userCode.toString(), chatObjectCode)
        )
    }

    /**
     * 消息状态为成功发送
     */
    fun updateMessageStatusSended(receiveDt: Long, transactionId: String) {
        // Only transactionId is a bound argument. The Long receiveDt is written into the SQL text
        // as digits, and it replaces receiveTime, which paging sorts by.
        var sql =
            "update ChatInfo set messageStatus='${AppConstant.Chat.CHAT_MESSAGE_STATUS_SENDED}',receiveTime=" + receiveDt +
                    "  where transactionId=?"
        LitePal.getDatabase().execSQL(sql, arrayOf<Any>(transactionId))
    }

    /**
     * 消息状态为已接收
     */
    fun updateMessageStatusReceive(transactionId: String) {
        var sql = "update ChatInfo set messageStatus='${AppConstant.Chat.CHAT_MESSAGE_STATUS_RECEIVE}' where transactionId=?"
        LitePal.getDatabase().execSQL(sql, arrayOf<Any>(transactionId))
    }

    /**
     * 群组已读消息状态修改
     */
    fun updateGroupMessageStatusRead(readNum: Int, transactionId: String) {
        // readNum is an Int, written into the SQL text. Besides the status, isRead and readCount
        // are set as well.
        var sql = "update ChatInfo set messageStatus='${AppConstant.Chat.CHAT_MESSAGE_STATUS_READ}',isRead='1',readCount=$readNum where transactionId=?"
        LitePal.getDatabase().execSQL(sql, arrayOf<Any>(transactionId))
    }

    /**
     * 单聊已读消息状态修改
     */
    fun updateSingleMessageStatusRead(transactionId: String) {
        var sql = "update ChatInfo set messageStatus='${AppConstant.Chat.CHAT_MESSAGE_STATUS_READ}' where transactionId=?"
        LitePal.getDatabase().execSQL(sql, arrayOf<Any>(transactionId))
    }

    /**
     * 更新SQLite表
     */
    fun update(sql: String) {
        // The caller's statement runs exactly as given, with no bound arguments, so any values
        // must already be inside the SQL text.
        LitePal.getDatabase().execSQL(sql)
    }

    /**
     * 按照交易ID查询
     */
    fun query(transactionId: String): MutableList<ChatInfo> {
        return LitePal.where("transactionId = ? ", transactionId).find(ChatInfo::class.java)
    }

    /**
     * 分页查询聊天对象的消息记录
     */
    fun queryAllByCode(chatObjectCode: String,curPage:Int): MutableList<ChatInfo> {
        // The list is newest first by receiveTime and leaves out the create-group, add-member and
        // delete-member system rows. Pages start at 1, and each page holds 15 rows. For example,
        // curPage 3 gives offset 30 and returns the 31st to 45th newest rows.
        return LitePal
            .where(
                "chatObjectCode = ? and userCode = ? and messageType !=? and messageType !=? and messageType !=?",
                chatObjectCode,
                UserInfoUtils.getUserInfo().userCode,
                AppConstant.Chat.MESSAGE_TYPE_CREATE_GROUP,
                AppConstant.Chat.MESSAGE_TYPE_ADD_MEMBER,
                AppConstant.Chat.MESSAGE_TYPE_DEL_MEMBER
            )
            .order("receiveTime desc")
            .limit(AppConstant.Chat.QUERY_CHAT_DATA_PAGE_SIZE)
            .offset((curPage - 1) * AppConstant.Chat.QUERY_CHAT_DATA_PAGE_SIZE)
            .find(ChatInfo::class.java)
    }

    /**
     * 修改用户头像
     */
    fun updateUserHead(userCode: String, userLogo: String) {
        val values = ContentValues()
        values.put("senderLogo", userLogo)
        // This only touches rows owned by the user. The first update covers rows where the user
        // was the sender, and the second covers rows where the user was the receiver.
        LitePal.updateAll(
            ChatInfo::class.java, values, "userCode = ? and senderCode = ?", userCode,
            userCode
        )
        val value = ContentValues()
        value.put("receiverLogo", userLogo)
        LitePal.updateAll(
            ChatInfo::class.java, value, "userCode = ? and receiverCode = ?", userCode,
            userCode
        )
    }

    /**
     * 修改用户昵称
     */
    fun updateUserName(userCode: String, userName: String) {
        //更新当前用户的用户名称
        val values = ContentValues()
        values.put("userName", userName)
        // Every row owned by this user gets the new userName. The next two updates rename the
        // user's own sender and receiver fields, but only in rows the user owns.
        LitePal.updateAll(ChatInfo::class.java, values, "userCode = ?", userCode)
        //更新用户收发用名称
        val values2 = ContentValues()
        values2.put("receiverName", userName)
        LitePal.updateAll(
            ChatInfo::class.java, values2,
            "receiverCode = ? and userCode = ?", userCode, userCode
        )
        val values3 = ContentValues()
        values3.put("senderName", userName)
        LitePal.updateAll(
            ChatInfo::class.java, values3,
            "senderCode = ? and userCode = ?", userCode, userCode
        )
        //更新群组管理员名称
        val values4 = ContentValues()
        values4.put("manageUserName", userName)
        // The manager name is changed only in group rows owned by the user where the user is the
        // manager.
        LitePal.updateAll(
            ChatInfo::class.java, values4,
            "manageUserCode = ? and chatObjectType = ? and userCode = ?",
            userCode, AppConstant.Chat.CHAT_TYPE_GROUP, userCode
        )
    }

    fun updateAllUserName(chatInfo: ChatInfo) {
    }

    /**
     * 获取未读消息数量
     */
    fun queryUnreadCount(senderCode: String, receiverCode: String): Int {
        // The first argument is matched against the owning account (userCode) and the second
        // against chatObjectCode. isRead "0" means unread.
        return LitePal.where("userCode = ? and chatObjectCode = ? and isRead = ?", senderCode, receiverCode, "0").count(
            ChatInfo::class.java
        )
    }

    /**
     * 获取单聊/群聊未读消息记录
     */
    fun queryUnreadChatInfo(senderCode: String, receiverCode: String): MutableList<ChatInfo> {
        return LitePal
            .where("userCode = ? and chatObjectCode = ? and isRead = ?", senderCode, receiverCode, "0")
            .find(ChatInfo::class.java)
    }

    /**
     * 查询单聊/群聊最新一条聊天记录
     */
    fun queryLastMessage(): ChatInfo? {
        // findLast returns the last row in LitePal's id order, not the one with the latest
        // receiveTime, and null when the account has no rows.
        return LitePal
            .where("userCode = ?", UserInfoUtils.getUserInfo().userCode)
            .findLast(ChatInfo::class.java)
    }

    /**
     * 清空消息
     */
    fun clearMessage(chatObjectCode: String, isGroup: Boolean) {
        // This deletes only the logged-in account's rows for this chat object. The isGroup flag
        // must match the chatObjectType that genChatInfo stored.
        LitePal.deleteAll(
            ChatInfo::class.java, "userCode = ? and chatObjectCode = ? and chatObjectType = ?",
            UserInfoUtils.getUserInfo().userCode, chatObjectCode,
            if (isGroup) AppConstant.Chat.CHAT_TYPE_GROUP else AppConstant.Chat.CHAT_TYPE_SINGLE
        )
    }

    /**
     * 按照交易ID删除消息
     */
    fun deleteMessage(transactionId: String) {
        LitePal.deleteAll(ChatInfo::class.java, "transactionId = ?", transactionId)
    }

    /**
     * 获取聊天对象最新一条消息记录
     */
    fun queryLastMessageForChatObjectCode(chatObjectCode: String): ChatInfo? {
        // This runs the same query as queryMessageForDate. Both return the last row by id for this
        // chat, or null.
        return LitePal
            .where("chatObjectCode = ? and userCode = ?", chatObjectCode, UserInfoUtils.getUserInfo().userCode)
            .findLast(ChatInfo::class.java)
    }

    /**
     * 获取聊天对象最后一条消息
     */
    fun queryMessageForDate(chatObjectCode: String): ChatInfo? {
        return LitePal
            .where("chatObjectCode = ? and userCode = ?", chatObjectCode, UserInfoUtils.getUserInfo().userCode)
            .findLast(ChatInfo::class.java)
    }

    /**
     * 查询当前消息是否是该会话最新消息
     */
    fun queryIsLastMessage(chatObjectCode: String, transactionId: String): Boolean {
        val chatInfo = LitePal
            .where("chatObjectCode = ? and userCode = ?", chatObjectCode, UserInfoUtils.getUserInfo().userCode)
            .findLast(ChatInfo::class.java)
        // If no row exists, chatInfo is null, the comparison is null == transactionId, and the
        // result is false.
        return chatInfo?.transactionId == transactionId
    }

    /**
     * 更新消息内容
     */
    fun updateMessageContent(chatInfo: ChatInfo) {
        val values = ContentValues()
        values.put("messageContent", chatInfo.messageContent)
        // Only messageContent is written, for every row sharing this transactionId. Other changed
        // fields on chatInfo are ignored.
        LitePal
            .updateAll(
                ChatInfo::class.java,
                values, "transactionId = ?", chatInfo.transactionId
            )
    }

    /**
     * 更新消息本地文件地址
     */
    fun updateMessageLocalFileUrl(chatInfo: ChatInfo) {
        val values = ContentValues()
        values.put("localFileUrl", chatInfo.localFileUrl)
        LitePal
            .updateAll(
                ChatInfo::class.java, values, "transactionId = ?", chatInfo.transactionId
            )
    }

    /**
     * 查询当前消息内容所属的消息记录
     */
    fun queryMessageContent(
        chatObjectCode: String,
        messageType: String,
        message: String
    ): MutableList<ChatInfo> {
        // The text is wrapped in % wildcards, so any % or _ inside message also acts as a LIKE
        // wildcard. Results are newest first.
        return LitePal.where(
            "chatObjectCode = ? and userCode = ? and messageType = ? and messageContent like ?", chatObjectCode,
            UserInfoUtils.getUserInfo().userCode, messageType, "%$message%"
        ).order("receiveTime desc").find(ChatInfo::class.java)
    }

    /**
     * 查询指定消息类型的所有消息
     */
    fun queryMessageForMessageType(chatObjectCode: String, messageType: String): MutableList<ChatInfo> {
        return LitePal.where("chatObjectCode = ? and userCode = ? and messageType = ?", chatObjectCode,
            UserInfoUtils.getUserInfo().userCode, messageType
        ).order("receiveTime desc").find(ChatInfo::class.java)
    }

    /**
     * 群成员授权码查询当前授权码的所发送的所有记录
     */
    fun queryGroupMemberMessage(chatObjectCode: String, senderCode: String): MutableList<ChatInfo> {
        // This returns everything the given senderCode sent in this chat, as stored in the
        // logged-in account's rows, newest first.
        return LitePal.where(
            "chatObjectCode = ? and userCode = ? and senderCode = ?", chatObjectCode,
            UserInfoUtils.getUserInfo().userCode, senderCode
        ).order("receiveTime desc").find(ChatInfo::class.java)
    }

    /**
     * 生成消息的数据封装
     */
    fun genChatInfo(
        message: ChatMessage,
        transactionID: String,
        sender: UserInfoBean,
        receiver: UserInfoBean,
        groupInfo: MultiGroup?
    ): ChatInfo {
        // The chat-object fields copy the receiver, so chatObjectCode is whatever
        // receiver.userCode the caller passes, even when groupInfo is set.
        val chatInfo = ChatInfo()
        //交易流水号
        chatInfo.transactionId = transactionID
        //用户授权码
        chatInfo.userCode = UserInfoUtils.getUserInfo().userCode
        //用户名
        chatInfo.userName = UserInfoUtils.getUserInfo().name
        //接收人授权码
        chatInfo.receiverCode = receiver.userCode
        //接收人姓名
        chatInfo.receiverName = receiver.name
        //接收人头像
        chatInfo.receiverLogo = receiver.logo
        //发送人姓名
        chatInfo.senderName = sender.name
        //发送人授权码
        chatInfo.senderCode = sender.userCode
        //发送人头像
        chatInfo.senderLogo = sender.logo
        //聊天对象名称
        chatInfo.chatObjectName = receiver.name
        //聊天对象授权码
        chatInfo.chatObjectCode = receiver.userCode
        //聊天对象头像
        chatInfo.chatObjectLogo = receiver.logo
        //消息类型
        chatInfo.messageType = message.messageType
        //消息本地地址
        if (AppConstant.Chat.MESSAGE_TYPE_FILE == message.messageType) {
            // This runs only for file messages. Data that is not valid JSON makes fastjson throw,
            // and the exception reaches the caller because nothing here catches it.
            chatInfo.localFileUrl =
                JSON.parseObject(message.data.toString(), ChatFileBean::class.java).fileUrl.toString()
        }
        //传输类型
        chatInfo.transType = AppConstant.Chat.CHAT_TRANS_TYPE_SEND
        //消息内容
        chatInfo.messageContent = message.data.toString()
        //发送时间
        chatInfo.sendTime = System.currentTimeMillis()
        //接收时间
        chatInfo.receiveTime = System.currentTimeMillis()
        //是否已读
        chatInfo.isRead = AppConstant.Chat.CHAT_IS_READ_NO
        //消息传输状态
        chatInfo.messageStatus = AppConstant.Chat.CHAT_MESSAGE_STATUS_SENDING
        //存在群聊
        if (groupInfo != null) {
            //群成员数量
            chatInfo.memberCount = groupInfo.memberCount
            //群组logo
            chatInfo.groupLogo = groupInfo.groupLogo
            //群组名称
            chatInfo.groupName = groupInfo.groupName
            //群组授权码
            chatInfo.groupCode = groupInfo.groupCode
            //群管理员名称
            chatInfo.manageUserName = groupInfo.manageUserName
            //群管理员授权码
            chatInfo.manageUserCode = groupInfo.manageUserCode
            //消息记录类型
            chatInfo.chatObjectType = AppConstant.Chat.CHAT_TYPE_GROUP
        } else {
            //群成员数量
            chatInfo.memberCount = 0
            //消息记录类型
            chatInfo.chatObjectType = AppConstant.Chat.CHAT_TYPE_SINGLE
        }
        //消息服务类型
        chatInfo.serviceType = if (AppConstant.Chat.MESSAGE_TYPE_NOTICE == message.messageType) {
            AppConstant.Chat.SERVICE_TYPE_NOTICE
        } else {
            AppConstant.Chat.SERVICE_TYPE_MESSAGE
        }
        //已读数量
        chatInfo.readCount = 0
        // The row is returned unsaved. sendTime and receiveTime come from two separate clock
        // reads, so they can differ by a millisecond.
        return chatInfo
    }
}
