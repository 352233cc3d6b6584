/*
 * Binds stored chat records to rows of a search-result list. Each row gets the sender's avatar,
 * name and formatted receive time, plus a one-line preview chosen by messageType: text and file
 * records have their JSON content parsed, while image and voice records show fixed labels.
 */
package com.norravio.ychat.adapter

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.chat.ChatTextBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.TimeUtil

class QueryRecordAdapter : BaseQuickAdapter<ChatInfo, BaseViewHolder>(R.layout.adapter_query_record, null) {

    override fun convert(holder: BaseViewHolder, item: ChatInfo) {
        ImageUtils.load(context, item.senderLogo, holder.getView(R.id.imgHead))
        holder.setText(R.id.tvName, item.senderName)
        holder.setText(R.id.tvTime, TimeUtil.formatTime(item.receiveTime))

        // Only these four types set tvMessage; any other messageType leaves the text the view
        // already holds.
        when (item.messageType) {
            "text" -> {
                // If the content is not valid ChatTextBean JSON, the raw messageContent is shown
                // instead.
                val text = try {
                    JSON.parseObject(item.messageContent, ChatTextBean::class.java).text
                } catch (e: Exception) {
                    e.printStackTrace()
                    item.messageContent
                }
                holder.setText(R.id.tvMessage, text)
            }
            "image" -> {
                holder.setText(R.id.tvMessage, "[图片]")
            }
            "voice" -> {
                holder.setText(R.id.tvMessage, "[语音]")
            }
            "file" -> {
                // Empty content skips parsing and shows the bare file label.
                if (item.messageContent.isNotEmpty()) {
                    var bean = JSON.parseObject(item.messageContent, ChatFileBean::class.java)
                    holder.setText(R.id.tvMessage, "[文件] ${bean.fileName}")
                } else {
                    holder.setText(R.id.tvMessage, "[文件]")
                }
            }
        }
    }
}
