package com.norravio.ychat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.util.ImageUtils

/**
 *
 * 会话设置中成员列表适配器
 *
 */
class ChatUserInfoAdapter : BaseQuickAdapter<MultiGroupMember, BaseViewHolder>(R.layout.adapter_chat_user_info) {
    /**
     * The userName values "加号" and "减号" mark placeholder tiles for the add and remove buttons.
     * These show an icon instead of an avatar and an empty name.
     */
    override fun convert(helper: BaseViewHolder, item: MultiGroupMember) {
        if ("加号" == item.userName) {
            helper.getView<ImageView>(R.id.imgHead)
                .setImageResource(R.mipmap.icon_add_group_member)
            helper.setText(R.id.tvUserName, "")
        } else if ("减号" == item.userName) {
            helper.getView<ImageView>(R.id.imgHead)
                .setImageResource(R.mipmap.icon_reduce_group_member)
            helper.setText(R.id.tvUserName, "")
        } else {
            ImageUtils.load(context, "${item.userLogo}", helper.getView(R.id.imgHead))
            helper.setText(R.id.tvUserName, item.userName)
        }
    }
}
