/*
 * Backs a merchant picker. initAdapter builds a list that shows each merchant's logo and name, and
 * requestData fills that list from a server query filtered by the current user's code and a name
 * search. Tapping a row sends the chosen merchant back through EventBus and closes the screen.
 * initAdapter must run before requestData, because both use the lateinit adapter.
 */
package com.norravio.ychat.ui.main.message.visit.merchant

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.MerchantBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import org.greenrobot.eventbus.EventBus

class MerchantViewModel : BaseViewModel() {

    /**
     * Only initAdapter sets this, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseQuickAdapter<MerchantBean, BaseViewHolder>

    fun initAdapter(activity: Activity): BaseQuickAdapter<MerchantBean, BaseViewHolder> {
        adapter = object : BaseQuickAdapter<MerchantBean, BaseViewHolder>(R.layout.item_merchat_list_view) {
            override fun convert(holder: BaseViewHolder, item: MerchantBean) {
                ImageUtils.load(activity, item.customerLogo, holder.getView(R.id.img_logo))
                holder.setText(R.id.tv_merchant_name, item.customerName)
            }
        }
        // Only the rlItem view is registered, so the child-click listener below fires just for
        // taps on that view.
        adapter.addChildClickViewIds(R.id.rlItem)
        adapter.setOnItemChildClickListener { adapter, _, i ->
            val bean = EventBean()
            // Receivers recognise the selection by this type string, and the merchant at the
            // tapped position rides along as the content.
            bean.type = "extra_selected_merchant"
            bean.content = adapter.data[i] as MerchantBean
            EventBus.getDefault().post(bean)
            activity.finish()
        }
        return adapter
    }

    fun requestData(search: String) {
        val dialog = LoadingDialog.loadingDialog()
        val map = hashMapOf<String, Any?>()
        // The query is limited to the logged-in user's code, and customerName carries the search
        // text unchanged, even when it is empty.
        map["userCode"] = UserInfoUtils.getUserInfo().userCode
        map["customerName"] = search

        HttpRequest.getInstance().queryMerchantList(map, object : SimpleHttpCallBack<ArrayList<MerchantBean>> {
            override fun onCallBack(isSuccess: Boolean, bean: ArrayList<MerchantBean>?, apiException: ApiException?) {
                super.onCallBack(isSuccess, bean, apiException)
                // The dialog is closed before success is checked, so it closes on failure too, and
                // on failure the list stays as it was.
                dialog.dismiss()
                if (isSuccess) {
                    adapter.setList(bean)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    fun newAdd(activity: Activity) {
        startActivity(activity, AddMerchantActivity::class.java)
    }
}
