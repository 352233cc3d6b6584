/*
 * Shows group members for removal, each with an avatar, a name and a selection mark. The selection
 * lives in selectMap, keyed by userCode, which the adapter only reads.
 */
package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.util.ImageUtils
import java.util.HashMap

/**
 *
 * 群成员删除 适配器
 *
 */
class DeleteGroupMemberAdapter :
    BaseQuickAdapter<MultiGroupMember, BaseViewHolder>(R.layout.adapter_delete_group_member) {

    var selectMap: HashMap<String, Boolean> = HashMap<String, Boolean>()

    override fun convert(helper: BaseViewHolder, item: MultiGroupMember) {
        // userLogo sits inside a string template, so a null logo is passed on as the text "null".
        ImageUtils.load(
            helper.itemView.context,
            "${item.userLogo}",
            helper.getView(R.id.imgHead)
        )
        helper.setText(R.id.tvName, item.userName)
        // Only the presence of a key counts here, so a userCode mapped to false still shows as
        // selected.
        if (selectMap.containsKey(item.userCode)) {
            helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_selected)
        } else {
            helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_unselect)
        }
    }

}
