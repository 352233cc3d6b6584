/*
 * Lists users for creating a group, showing each user's avatar, name and loginName with a selected
 * or unselected mark. The mark comes from selected, a public array keyed by adapter position that
 * the adapter only reads.
 */
package com.norravio.ychat.adapter

import android.util.SparseBooleanArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.util.ImageUtils

class CreateGroupAdapter :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.adapter_group_list) {
    /**
     * The keys are adapter positions, not user ids, so the marks stay with positions if the list
     * changes.
     */
    var selected = SparseBooleanArray()
    override fun convert(helper: BaseViewHolder, item: UserInfoBean) {
        ImageUtils.load(context, item.logo, helper.getView(R.id.imgHead))
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvPhone, item.loginName)
        // When the array is empty, every row shows unselected. SparseBooleanArray returns false
        // for a missing key, so the inner check gives the same result.
        if (selected.size() != 0) {
            if (selected[helper.absoluteAdapterPosition]) {
                helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_selected)
            } else {
                helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_unselect)
            }
        } else {
            helper.setImageResource(R.id.imgSelectedTag, R.mipmap.icon_unselect)
        }

    }


}
