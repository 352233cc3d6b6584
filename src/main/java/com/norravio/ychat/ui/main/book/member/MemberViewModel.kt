/*
 * Loads and shows the members of one organisation unit, and turns a tapped member into a single
 * chat. initAdapter creates the shared lateinit adapter and must run before requestData or the
 * footer helper touch it. requestData queries members by organ code. On success it adds a
 * head-count footer, then fills the adapter. Tapping a member posts two EventBus events and closes
 * the activity.
 */
package com.norravio.ychat.ui.main.book.member

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.norravio.ychat.R
import com.norravio.ychat.adapter.DepartmentMemberAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.OrganBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.toast
import org.greenrobot.eventbus.EventBus

class MemberViewModel : BaseViewModel() {
    // 初始化 Adapter
    lateinit var adapter: DepartmentMemberAdapter
    fun initAdapter(activity: Activity): DepartmentMemberAdapter {
        adapter = DepartmentMemberAdapter()
        // The navigation event is posted before the event carrying the chat target. The activity
        // is finished only after both events are sent.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = EventBean()
            bean.type = "jump_to_main_start_chat"
            EventBus.getDefault().post(bean)
            // The cast assumes every adapter item is an OrganBean, which holds as long as
            // requestData is the only source of the list.
            val organBean = adapter.data[position] as OrganBean
            val chatList = ChatList()
            chatList.chatObjectCode = organBean.code
            chatList.chatObjectName = organBean.name
            chatList.chatObjectLogo = organBean.logo
            chatList.chatObjectType = "single"
            val chatEvent = EventBean()
            chatEvent.type = "jump_to_message_start_chat"
            chatEvent.targetType = "single"
            chatEvent.content = chatList
            EventBus.getDefault().post(chatEvent)
            activity.finish()
        }
        return adapter
    }

    // 人员数据
    fun requestData(activity: Activity, organCode: String) {
        // Dismissed in the callback on both success and failure.
        val loadingDialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().queryUserListByOrganCode(hashMapOf<String, Any>().apply {
            this["organCode"] = organCode
        }, object : SimpleHttpCallBack<ArrayList<OrganBean>> {
            override fun onCallBack(
                isSuccess: Boolean,
                t: ArrayList<OrganBean>?,
                e: ApiException?
            ) {
                super.onCallBack(isSuccess, t, e)
                loadingDialog.dismiss()
                if (isSuccess) {
                    // On success the list is assumed non-null. The footer is added before the data
                    // is set.
                    showNumberPersonForAdapterFooter(activity, t!!)
                    adapter.setList(t)
                    adapter.notifyDataSetChanged()
                } else {
                    // On failure the ApiException is assumed present, and its message is shown as
                    // a toast.
                    e!!.message.toast()
                }
            }
        })
    }

    // 人数 Adapter 添加 Footer
    fun showNumberPersonForAdapterFooter(
        activity: Activity,
        list: ArrayList<OrganBean>
    ) {
        // A footer appears only with two or more members. For example, 3 members gives "共3人",
        // while 0 or 1 member adds no footer.
        if (list.size > 1) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.adapter_department_member_footer, null)
            val tvNumber = view.findViewById<TextView>(R.id.tvNumber)
            tvNumber.text = "共" + list.size + "人"
            // The position passed is the last list index, so 3 members gives 2.
            adapter.addFooterView(view, list.size - 1)
        }
    }

}
