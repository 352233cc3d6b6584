/*
 * Loads the user's workspace menu over HTTP and flattens it into one list for
 * WorkSpaceListAdapter. The fragment first gets the adapter from initListAdapter and then calls
 * requestCategoryData, whose callback refills workSpaceList, hands it to the adapter and sets
 * noData.
 */
package com.norravio.ychat.ui.main.work

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.R
import com.norravio.ychat.adapter.WorkSpaceListAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.WorkSpaceBean
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.work.webview.WebViewActivity
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import per.goweii.anylayer.dialog.DialogLayer

class WorkViewModel : BaseViewModel() {

    /**
     * Set only in initListAdapter; reading it before then, as requestCategoryData does, throws.
     */
    lateinit var listAdapter: WorkSpaceListAdapter

    var workSpaceList: ArrayList<WorkSpaceBean> = ArrayList()

    var noData = MutableLiveData<Boolean>()

    var dialog: DialogLayer? = null

    fun initListAdapter(activity: Activity): WorkSpaceListAdapter {
        listAdapter = WorkSpaceListAdapter()
        listAdapter.addChildClickViewIds(R.id.rlItem)
        // Tapping an item's rlItem view opens its link, passed through jumpToUrl, in
        // WebViewActivity titled with the item's name.
        listAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as WorkSpaceBean
            WebViewActivity.launch(activity, item.name, HttpRequest.getInstance().jumpToUrl(item.link))
        }
        return listAdapter
    }

    fun requestCategoryData() {
        // The loading dialog appears only while the list is still empty, so later reloads on
        // resume refresh quietly; one already shown for a pending request is kept.
        if (dialog == null && (listAdapter.data == null || listAdapter.data!!.isEmpty())) {
            dialog = LoadingDialog.loadingDialog()
        }
        HttpRequest.getInstance().queryListWorkspace(hashMapOf(
            Pair(
                "phone",
                UserInfoUtils.getUserInfo().loginName
            )
        ), object : SimpleHttpCallBack<ArrayList<WorkSpaceBean>> {
            override fun onCallBack(isSuccess: Boolean, t: ArrayList<WorkSpaceBean>?, e: ApiException?) {
                // Runs on success and failure alike, so the loading dialog is always dismissed and
                // cleared, letting a later empty-list request show a new one.
                super.onCallBack(isSuccess, t, e)
                dialog?.dismiss()
                dialog = null
                // Defaults to the empty state; only a non-empty result clears it, so errors and
                // empty replies both show the tips.
                noData.value = true
                if (isSuccess) {
                    if (t != null && t.isNotEmpty()) {
                        noData.value = false
                        listAdapter.rootCode = t[0].menuCode
                        // Cleared first so repeated resumes replace the entries instead of
                        // appending duplicates.
                        workSpaceList.clear()
                        // Only the first root is used: each child is followed by its own children,
                        // skipping the one with that exact name, e.g. B(C, D), E gives B, C, D, E.
                        t[0].childrens?.forEach { workSpaceBean ->
                            workSpaceList.add(workSpaceBean)
                            workSpaceBean.childrens?.forEach {
                                if ("你提我改" != it.name)
                                    workSpaceList.add(it)
                            }
                        }
                        listAdapter.setList(workSpaceList)
                        listAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

}
