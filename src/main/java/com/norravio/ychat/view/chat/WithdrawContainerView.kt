/*
 * Binds a withdrawn-message notice row. The notice text names the sender for received messages and
 * uses a fixed own-side text otherwise. The edit button passes the withdrawn content back through
 * NoticeYChatUI. The delete button removes the stored record by transactionId through ChatInfoDao
 * and then dispatches the same id.
 */
package com.norravio.ychat.view.chat

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.chat.ChatTextBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.service.NoticeYChatUI

class WithdrawContainerView {
    object ViewContainer {
        fun init(holder: BaseViewHolder, item: ChatInfo) {

            // Any transType other than "receive" is treated as the user's own withdrawal and gets
            // the fixed text.
            when (item.transType) {
                "receive" -> {
                    holder.setText(
                        R.id.tvWithdrawMessage,
                        "\"" + item.senderName + "\" 撤回了一条消息"
                    )
                }
                else -> {
                    holder.setText(R.id.tvWithdrawMessage, "你撤回了一条消息")
                }
            }

            holder.getView<TextView>(R.id.tvEdit).setOnClickListener {
                // Sends the withdrawn content back so it can be edited again. Text content is stored
                // as ChatTextBean JSON, so its text is what goes back; other content goes as it is.
                val content = try {
                    JSON.parseObject(item.messageContent, ChatTextBean::class.java).text
                } catch (e: Exception) {
                    item.messageContent
                }
                NoticeYChatUI().dispatchAgainEditMessage(content)
            }

            holder.getView<ImageView>(R.id.imgDelete).setOnClickListener {
                // The record is deleted from storage first, and the same transactionId is then
                // dispatched through NoticeYChatUI.
                ChatInfoDao().deleteMessage(item.transactionId)
                NoticeYChatUI().dispatchDeleteMessage(item.transactionId)
            }
        }
    }
}
