/*
 * Lists users who can be added to a group, each with a name, an avatar and a state icon. Users who
 * are already group members get the "exists" icon. All others show selected or unselected,
 * depending on whether their userCode is a key in selectMap.
 */
package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.util.ImageUtils
import java.util.HashMap

class MemberListAdapter :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.adapter_member_list) {

    var selectMap = HashMap<String, Boolean>()

    override fun convert(helper: BaseViewHolder, item: UserInfoBean) {
        helper.setText(R.id.tvName, item.name)
        ImageUtils.load(context, item.logo, helper.getView(R.id.imgHead))
        // Membership is checked first, so a current member whose userCode is in selectMap still
        // shows the exists icon.
        if (item.isGroupMember) {
            helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_is_exist)
        } else {
            // Only the presence of a key matters, so a userCode mapped to false still counts as
            // selected.
            if (selectMap.containsKey(item.userCode)) {
                helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_selected)
            } else {
                helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_unselect)
            }
        }
    }

}
