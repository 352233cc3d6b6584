/*
 * Loads the signed-in user's group list into a list adapter and turns a tap on a group into event
 * bus messages that open its chat. The adapter field is set by initAdapter and then used by the
 * HTTP callback and the footer code, so initAdapter has to run before requestData. A loading
 * dialog stays open until the request returns. On success the list is replaced and a footer
 * showing the group count is added.
 */
package com.norravio.ychat.ui.main.message.group

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView

import com.norravio.ychat.R
import com.norravio.ychat.adapter.GroupListAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.util.getView

import org.greenrobot.eventbus.EventBus

class GroupListViewModel : BaseViewModel() {

    /**
     * Set only by initAdapter. Any earlier access throws, including a network callback that
     * arrives before it.
     */
    lateinit var adapter: GroupListAdapter

    fun initAdapter(activity: Activity): GroupListAdapter {
        adapter = GroupListAdapter()
        adapter.addChildClickViewIds(R.id.rlItem)
        // Only taps on the rlItem child view get here, because that is the only child ID
        // registered above.
        adapter.setOnItemChildClickListener{_, _, position ->
            var eventBean = EventBean()
            eventBean.type = "jump_to_main_start_chat"
            EventBus.getDefault().post(eventBean)
            // The cast assumes every adapter item is a MultiGroup, which holds because setList
            // below only ever receives MultiGroup lists.
            val multiGroup = adapter.data[position] as MultiGroup
            eventBean = EventBean()
            eventBean.type = "jump_to_message_start_chat"
            eventBean.targetType = "group"
            eventBean.content = multiGroup
            EventBus.getDefault().post(eventBean)
            activity.finish()
        }
        return adapter
    }

    fun requestData(activity: Activity) {
        val dialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance()
            .queryGroupList(HashMap<String, Any>().apply { put("userCode", UserInfoUtils.getUserInfo().userCode)},
                object : SimpleHttpCallBack<ArrayList<MultiGroup>> {
                    override fun onCallBack(
                        isSuccess: Boolean,
                        t: ArrayList<MultiGroup>?,
                        e: ApiException?
                    ) {
                        super.onCallBack(isSuccess, t, e)
                        dialog.dismiss()
                        // On failure the loading dialog is still dismissed, but the list and
                        // footer stay as they were.
                        if (isSuccess) {
                            adapter.setList(t)
                            adapter.notifyDataSetChanged()
                            showGroupFooter(activity)
                        }
                    }
                })
    }

    fun showGroupFooter(activity: Activity) {
        // No footer for an empty list. With 3 groups the label reads "3个群聊" and the index argument
        // is 2.
        if (adapter.data.size > 0) {
            val footerView = LayoutInflater.from(activity).inflate(R.layout.adapter_department_member_footer, null)
            getView<TextView>(footerView, R.id.tvNumber).text = "${adapter.data.size}个群聊"
            adapter.addFooterView(footerView, adapter.data.size - 1)
        }
    }
}
