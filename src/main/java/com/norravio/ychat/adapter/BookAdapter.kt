package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.OrganBean
import com.norravio.ychat.util.ImageUtils

/**
 * Organ rows of the address book: organ logo into img, organ name into tvOrganName.
 */
class BookAdapter : BaseQuickAdapter<OrganBean, BaseViewHolder>(R.layout.adapter_book) {
    override fun convert(holder: BaseViewHolder, item: OrganBean) {
        ImageUtils.load(context, item.logo, holder.getView(R.id.img))
        holder.setText(R.id.tvOrganName, item.name)
    }
}
