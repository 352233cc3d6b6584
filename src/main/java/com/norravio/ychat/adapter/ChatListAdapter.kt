/*
 * Renders the conversation list, one ChatList row each, with the avatar, name, formatted
 * last-receive time, a preview of the last message and an unread badge. showLastMessage builds the
 * preview from lastMessageType. In group chats it prefixes the sender's name when the sender is
 * not the current user. For text messages it parses the JSON content to render emoji and to decide
 * whether the @ marker shows.
 */
package com.norravio.ychat.adapter

import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.chat.ChatTextBean
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.TextMsgUtils
import com.norravio.ychat.util.TimeUtil
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.view.MyBadgeView

/**
 *
 * 消息列表适配器
 *
 */
class ChatListAdapter : BaseQuickAdapter<ChatList, BaseViewHolder>(R.layout.message_list) {
    override fun convert(helper: BaseViewHolder, item: ChatList) {
        //头像
        ImageUtils.loadForRadius(
            context,
            item.chatObjectLogo,
            helper.getView(R.id.imgHead),
            15
        )
        //名称
        helper.setText(R.id.tvName, item.chatObjectName)
        //时间
        helper.setText(R.id.tvTime, TimeUtil.formatTime(item.lastMessageReceiveTime))
        showLastMessage(helper, item)

        // The badge is hidden at zero or below, and the text is capped, so a count of 100 shows
        // "99+" and a count of 42 shows "42".
        helper.getView<MyBadgeView>(R.id.myBadgeView).apply {
            visibility = if (item.messageNoReadCount > 0) View.VISIBLE else View.GONE
            text = if (item.messageNoReadCount > 99) {
                "99+"
            } else {
                item.messageNoReadCount.toString()
            }
        }
    }


    /**
     * 显示最后一条消息
     */
    private fun showLastMessage(helper: BaseViewHolder, item: ChatList) {
        val chatObjectType = item.chatObjectType
        val lastMessageMemberCode = item.lastMessageMemberCode
        val userCode = UserInfoUtils.getUserInfo().userCode
        var lastMsgHead = ""
        var messageContent: CharSequence = ""
        //群聊人 不是自己 显示 群成员的名字
        if ("group" == chatObjectType && lastMessageMemberCode != userCode) {
            lastMsgHead = item.lastMessageMemberName + ": "
        }
        // The @ marker is hidden first, for every message type. It is shown only for a text message
        // whose keyMan holds the current user while the conversation still has unread messages.
        helper.setGone(R.id.tvAite, true)
        when (item.lastMessageType) {
            "image" -> //图片消息
                messageContent = lastMsgHead + "[图片]"
            "voice" -> //语音消息
                messageContent = lastMsgHead + "[语音]"
            "file" ->//文件消息
                messageContent = lastMsgHead + "[文件]"
            "withdraw" -> {//撤回消息
                // Withdraw previews ignore lastMsgHead and name the sender in quotes, or say "你"
                // when the current user withdrew it.
                messageContent = if (userCode != lastMessageMemberCode) {
                    "\"${item.lastMessageMemberName}\" 撤回了一条消息"
                } else {
                    "你撤回了一条消息"
                }
            }
            "notice" ->//通知消息
                messageContent = lastMsgHead + item.lastMessageContent
            else ->//文本消息
                try {
                    // This branch covers "text" and any unrecognised type, and it expects
                    // lastMessageContent to be a JSON ChatTextBean.
                    val chatTextBean =
                        JSON.parseObject(item.lastMessageContent, ChatTextBean::class.java)
                    chatTextBean.keyMan.let {
                        // The loop stops at the first keyMan entry equal to the current user's
                        // code, and only while messageNoReadCount is above zero.
                        for (code in it) {
                            if (code == UserInfoUtils.getUserInfo().userCode && item.messageNoReadCount > 0) {
                                helper.setVisible(R.id.tvAite, true)
                                break
                            }
                        }
                    }
                    // The prefix is handed to emojiText with the text, so the sender name stays in
                    // front of the rendered emoji at a size of 15dp.
                    messageContent = TextMsgUtils.getInstance()
                        .emojiText(lastMsgHead, context, chatTextBean.text, SizeUtils.dp2px(15f))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If parsing fails, the raw content is shown with the prefix, and tvAite stays
                    // hidden.
                    messageContent = lastMsgHead + item.lastMessageContent
                }
        }
        helper.setText(R.id.tvLastMsg, messageContent)
    }
}
