/*
 * Shows each MultiGroup as a row with its logo and group name, using the adapter_book layout.
 */
package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.util.ImageUtils

class GroupListAdapter : BaseQuickAdapter<MultiGroup, BaseViewHolder>(R.layout.adapter_book) {
    override fun convert(holder: BaseViewHolder, item: MultiGroup) {
        ImageUtils.load(context, item.groupLogo, holder.getView(R.id.img))
        holder.setText(R.id.tvOrganName, item.groupName)
    }
}
