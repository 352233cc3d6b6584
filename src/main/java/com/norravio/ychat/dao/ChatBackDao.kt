/*
 * Creates and reads ChatBack receipt rows through LitePal. Each row links a group code and a
 * message transactionId to one user's code. generateBack only builds an unsaved object from a
 * group member, while saveChatBackUser writes the sender's row at once. queryChatBackForGroupCode
 * and checkIsReadMessage read the rows back by the same key fields.
 */
package com.norravio.ychat.dao

import com.norravio.ychat.bean.db.ChatBack
import com.norravio.ychat.bean.db.MultiGroupMember
import org.litepal.LitePal

/**
 * 消息回执
 **/
class ChatBackDao {

    /**
     * 生成回执记录信息
     */
    fun generateBack(groupCode: String, transactionId: String, multiGroupMember: MultiGroupMember): ChatBack {
        val chatBack = ChatBack()
        chatBack.transactionId = transactionId
        chatBack.groupCode = groupCode
        chatBack.userCode = multiGroupMember.userCode.toString()
        chatBack.userName = multiGroupMember.userName.toString()
        chatBack.userLogo = multiGroupMember.userLogo.toString()
        // The object is returned unsaved, so the caller must save it for checkIsReadMessage to see
        // it.
        return chatBack
    }

    /**
     * 生成发送人回执记录信息
     */
    fun saveChatBackUser(groupCode: String, sendUserCode: String, transactionId: String) {
        val chatBack = ChatBack()
        chatBack.groupCode = groupCode
        chatBack.userCode = sendUserCode
        chatBack.transactionId = transactionId
        // Only group code, user code and transactionId are set here. The name and logo fields keep
        // their defaults.
        chatBack.save()
    }

    /**
     * 获取当前消息内容的群消息回执记录
     */
    fun queryChatBackForGroupCode(groupCode: String, transactionId: String): MutableList<ChatBack> {
        return LitePal.where("groupCode = ? and transactionId = ?", groupCode, transactionId)
            .find(ChatBack::class.java)
    }

    /**
     * 判断当前群授权码与事务ID对应的成员回执是否存在
     */
    fun checkIsReadMessage(groupCode: String, transactionId: String, userCode: String): Boolean {
        // This is true when at least one row matches all three keys, so a duplicate row still
        // counts as a single read.
        return LitePal.isExist(
            ChatBack::class.java,
            "groupCode = ? and transactionId = ? and userCode = ?",
            groupCode, transactionId, userCode
        )
    }
}
