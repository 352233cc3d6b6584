package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.util.ImageUtils

/**
 *
 * 图片、视频 记录适配器
 *
 */
class ImageVideoRecordAdapter :
    BaseQuickAdapter<ChatInfo, BaseViewHolder>(R.layout.adapter_image_video_record) {
    /**
     * messageContent is passed directly as the cover image source.
     */
    override fun convert(holder: BaseViewHolder, item: ChatInfo) {
        ImageUtils.load(context, item.messageContent, holder.getView(R.id.imgCover))
        // Only image items hide the video badge. Other types show it again on a reused holder.
        when(item.messageType){
            "image" ->{
                holder.setGone(R.id.llVideoLogo,true)
            }
            else ->{
                holder.setGone(R.id.llVideoLogo,false)
            }
        }
    }
}
