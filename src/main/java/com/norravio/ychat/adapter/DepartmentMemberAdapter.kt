/*
 * Shows organisation members as rows with each one's avatar, name and phone from OrganBean, using
 * one fixed layout and no selection state.
 */
package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.OrganBean
import com.norravio.ychat.util.ImageUtils

class DepartmentMemberAdapter :
    BaseQuickAdapter<OrganBean, BaseViewHolder>(R.layout.adapter_department_member) {
    override fun convert(holder: BaseViewHolder, item: OrganBean) {
        ImageUtils.load(context, item.logo, holder.getView(R.id.imgHead))
        holder.setText(R.id.tvDepartmentName, item.name)
        holder.setText(R.id.tvPhone, item.phone)
    }
}
