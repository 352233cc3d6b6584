/*
 * Lists file messages, one ChatInfo row each, showing the sender's name, the formatted receive
 * time, and the file name and size. The name and size come from parsing the JSON messageContent
 * into a ChatFileBean.
 */
package com.norravio.ychat.adapter

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.util.TimeUtil

/**
 *
 * 文件记录适配器
 *
 */
class FileRecordAdapter :
    BaseQuickAdapter<ChatInfo, BaseViewHolder>(R.layout.adapter_file_record) {
    override fun convert(holder: BaseViewHolder, item: ChatInfo) {
        holder.setText(R.id.tvName, item.senderName)
        holder.setText(R.id.tvTime, TimeUtil.formatTime(item.receiveTime))
        // When messageContent is empty, the parse is skipped and the file name and size views are
        // not set on this bind.
        if (item.messageContent.isNotEmpty()) {
            val chatFileBean: ChatFileBean =
                JSON.parseObject(item.messageContent, ChatFileBean::class.java)
            holder.setText(R.id.tvFileName, chatFileBean.fileName)
            holder.setText(R.id.tvFileSize, chatFileBean.fileSize)
        }
    }
}
