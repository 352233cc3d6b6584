/*
 * Binds group members into the mention-picker list, showing each member's avatar and user name on
 * its row.
 */
package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.util.ImageUtils

/**
 * 描述：@的提醒adapter
 */
class RemindAdapter : BaseQuickAdapter<MultiGroupMember, BaseViewHolder>(R.layout.adapter_remind_view, null) {
    override fun convert(holder: BaseViewHolder, item: MultiGroupMember) {
        // userLogo is converted with toString before loading, and the icon_head resource is passed
        // with it.
        ImageUtils.loadBase(
            holder.itemView.context,
            item.userLogo.toString(), holder.getView(R.id.imgHead), R.mipmap.icon_head
        )
        holder.setText(R.id.tvUserName, item.userName)
    }

}
