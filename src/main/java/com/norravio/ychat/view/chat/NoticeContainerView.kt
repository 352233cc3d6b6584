package com.norravio.ychat.view.chat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.ChatInfo

class NoticeContainerView {
    object ViewContainer {
        fun init(holder: BaseViewHolder, item: ChatInfo) {
            // The notice text (group renamed, group notice) is stored as the message content.
            holder.setText(R.id.tvNotice, item.messageContent)
        }
    }
}
