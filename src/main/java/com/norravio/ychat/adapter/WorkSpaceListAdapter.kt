/*
 * Renders a workspace list that mixes category headers and entries in one RecyclerView. A
 * multi-type delegate picks each row's layout by comparing its parentCode with rootCode, and
 * convert fills either the header title or the entry's icon and name.
 */
package com.norravio.ychat.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.WorkSpaceBean
import com.norravio.ychat.util.ImageUtils

class WorkSpaceListAdapter : BaseDelegateMultiAdapter<WorkSpaceBean, BaseViewHolder>(null) {

    /**
     * Item types are read from this value whenever rows are laid out, so it should hold the root
     * code before data is shown. With the default empty string, only items whose parentCode is
     * empty count as headers.
     */
    var rootCode = ""

    object TYPE {
        const val PARENT = 0
        const val CHILDREN = 1
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<WorkSpaceBean>() {
            override fun getItemType(data: List<WorkSpaceBean>, position: Int): Int {
                // With rootCode "A", an item whose parentCode is "A" becomes a PARENT header, and
                // one whose parentCode is "B" becomes a CHILDREN entry.
                return if (data[position].parentCode != rootCode) {
                    TYPE.CHILDREN
                } else {
                    TYPE.PARENT
                }
            }
        })
        getMultiTypeDelegate()!!.addItemType(TYPE.PARENT, R.layout.adapter_work_space_category)
            .addItemType(TYPE.CHILDREN, R.layout.adapter_book)
    }

    override fun convert(holder: BaseViewHolder, item: WorkSpaceBean) {
        when (holder.itemViewType) {
            TYPE.PARENT -> {
                holder.setText(R.id.tvCategoryTitle, item.name)
            }
            TYPE.CHILDREN -> {
                ImageUtils.load(context, item.iconUrl, holder.getView(R.id.img))
                holder.setText(R.id.tvOrganName, item.name)
            }
        }
    }

}
