package com.norravio.ychat.service

import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.constant.AppConstant
import com.norravio.ychat.dao.ChatListDao
import org.greenrobot.eventbus.EventBus

/**
 * 通知界面: each dispatch posts an EventBean on the default EventBus, and the screens pick theirs by
 * type. Callers may be on any thread (the IM receive thread included), so subscribers move view
 * work to the main thread themselves.
 */
class NoticeYChatUI {

    private fun post(type: String, init: EventBean.() -> Unit = {}) {
        EventBus.getDefault().post(EventBean().apply {
            this.type = type
            init()
        })
    }

    /**
     * 收到新消息
     */
    fun dispatchMessage(chatInfo: ChatInfo) =
        post(AppConstant.Chat.UPDATE_MESSAGE_FOR_RECEIVED_MESSAGE) { content = chatInfo }

    /**
     * 消息回执: status is "SUCCESS" (received) or "read"
     */
    fun dispatchBack(transactionId: String, status: String) =
        post(status) { this.transactionId = transactionId }

    /**
     * 服务器回执: status "OK", with the server's time of the message
     */
    fun dispatchBackTime(transactionId: String, serverDate: Long, status: String) =
        post(status) {
            this.transactionId = transactionId
            receiveTime = serverDate
        }

    /**
     * 群消息已读回执
     */
    fun dispatchGroupBack(transactionId: String, readCount: Int) =
        post(AppConstant.Chat.MESSAGE_BACK_STATUS_READ) {
            this.transactionId = transactionId
            this.readCount = readCount
        }

    /**
     * 消息撤回
     */
    fun dispatchWithdrawMessage(transactionId: String) =
        post(AppConstant.Chat.ACTION_CHAT_WITHDRAW_MESSAGE) { this.transactionId = transactionId }

    /**
     * 删除消息: the chat room drops it, the chat list refreshes
     */
    fun dispatchDeleteMessage(transactionId: String) {
        post(AppConstant.Chat.ACTION_DELETE_MESSAGE) { this.transactionId = transactionId }
        post(AppConstant.Chat.ACTION_DELETE_MESSAGE_UPDATE_LIST) { this.transactionId = transactionId }
    }

    /**
     * 撤回后重新编辑
     */
    fun dispatchAgainEditMessage(content: String) =
        post(AppConstant.Chat.ACTION_CHAT_WITHDRAW_MESSAGE_AGAIN_EDIT) { this.content = content }

    /**
     * 修改群名称通知
     */
    fun dispatchNoticeMessage(chatInfo: ChatInfo) =
        post(AppConstant.Chat.ACTION_NOTICE_MODIFY_GROUP_NAME) { content = chatInfo }

    /**
     * 群公告通知
     */
    fun dispatchModifyGroupNoticeMessage(chatInfo: ChatInfo) =
        post(AppConstant.Chat.ACTION_GROUP_NOTICE) { content = chatInfo }

    /**
     * 文件上传成功, so the chat room sends the message
     */
    fun dispatchFileMessage(chatInfo: ChatInfo) =
        post(AppConstant.Chat.ACTION_UPLOAD_FILE_SUCCESS) { content = chatInfo }

    /**
     * 清空聊天记录: the chat room empties, the chat list refreshes
     */
    fun dispatchClearRecordSuccessUpdate(chatList: ChatList) {
        post(AppConstant.Chat.CLEAR_RECORD_UPDATE_CHAT_ROOM) {
            content = chatList
            chatObjectCode = chatList.chatObjectCode
        }
        post(AppConstant.Chat.CLEAR_RECORD_UPDATE_CHAT_LIST) {
            content = chatList
            chatObjectCode = chatList.chatObjectCode
        }
    }

    /**
     * 更新聊天列表最后一条消息
     */
    fun dispatchListLastMessage(chatInfo: ChatInfo) =
        post(AppConstant.Chat.UPDATE_LIST_LAST_MESSAGE) {
            content = chatInfo
            chatObjectCode = chatInfo.chatObjectCode
        }

    /**
     * 建群成功: the group gets its row in the chat list, which then refreshes
     */
    fun dispatchCreateGroupSuccessUpdateList(multiGroup: MultiGroup) {
        ChatListDao().createAndSaveChatList(AppConstant.Chat.CHAT_TYPE_GROUP, null, multiGroup)
        post(AppConstant.Chat.UPDATE_LIST_LAST_MESSAGE) {
            chatObjectCode = multiGroup.groupCode
            groupCode = multiGroup.groupCode
            groupName = multiGroup.groupName
            groupLogo = multiGroup.groupLogo
            targetType = AppConstant.Chat.CHAT_TYPE_GROUP
        }
    }

    /**
     * 网络已连接
     */
    fun dispatchNetworkConnect() = post(AppConstant.Network.NETWORK_STATUS_CONNECT)

    /**
     * 网络已断开
     */
    fun dispatchNetworkDisconnect() = post(AppConstant.Network.NETWORK_STATUS_DISCONNECT)

    /**
     * 开始接收离线消息
     */
    fun dispatchReceiverMessageStart() =
        post(AppConstant.Status.UPDATE_MESSAGE_CONNECTION_STATUS_START)

    /**
     * 离线消息接收完毕
     */
    fun dispatchReceiverMessageEnd() = post(AppConstant.Status.UPDATE_MESSAGE_CONNECTION_STATUS_END)

    /**
     * 未读数变化 (the chat of chatObjectCode was read)
     */
    fun dispatchNoReadCount(chatObjectCode: String) =
        post(AppConstant.Chat.CHAT_LIST_EVENT_BADGE) { this.chatObjectCode = chatObjectCode }

    /**
     * 群成员加入通知
     */
    fun dispatchAddGroupMember(groupCode: String, list: ArrayList<MultiGroupMember>) =
        post(AppConstant.Chat.ACTION_ADD_GROUP_MEMBER_NOTICE) {
            this.groupCode = groupCode
            content = list
        }

    /**
     * 群成员删除通知
     */
    fun dispatchDeleteGroupMember(groupCode: String, list: ArrayList<MultiGroupMember>) =
        post(AppConstant.Chat.ACTION_DELETE_GROUP_MEMBER_NOTICE) {
            this.groupCode = groupCode
            content = list
        }
}
