/*
 * Shows only the avatar of each user picked for a new group chat; the name and other UserInfoBean
 * fields are not bound.
 */
package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.util.ImageUtils

//创建群聊，已选择的人
class SelectedAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.adapter_selected, null) {
    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        ImageUtils.load(context, item.logo, holder.getView(R.id.imgHead))
    }
}
