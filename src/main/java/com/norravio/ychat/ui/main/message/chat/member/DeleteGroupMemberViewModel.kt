/*
 * Holds the state for removing group members: the fetched member list, an adapter whose selectMap
 * records chosen userCodes, and LiveData counts that the activity observes. requestData fills the
 * list, onMatchUserName swaps the adapter between filtered copies and the full list, and item taps
 * toggle selection. delete asks for confirmation, then posts the selected members on EventBus and
 * closes the activity. initAdapter must be called first, since later calls use the lateinit
 * adapter.
 */
package com.norravio.ychat.ui.main.message.chat.member

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.norravio.ychat.R
import com.norravio.ychat.adapter.DeleteGroupMemberAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.LoadingDialog
import me.devilsen.czxing.compat.ContextCompat
import org.greenrobot.eventbus.EventBus
import per.goweii.anylayer.AnyLayer
import android.widget.TextView

class DeleteGroupMemberViewModel: BaseViewModel() {

    /**
     * Reading this before initAdapter throws UninitializedPropertyAccessException.
     */
    lateinit var deleteAdapter: DeleteGroupMemberAdapter
    var groupCode = ""
    var groupName = ""
    var memberCount = MutableLiveData<Int>()
    var selectCount = MutableLiveData<Int>()
    /**
     * Unfiltered members from the server; searching never changes it, and deletion reads
     * selections against it.
     */
    var list = ArrayList<MultiGroupMember>()

    fun initAdapter(activity: Activity): DeleteGroupMemberAdapter {
        deleteAdapter = DeleteGroupMemberAdapter()
        // Selections are keyed by userCode, not by position, so they still apply when filtering
        // shows copies at different positions.
        deleteAdapter.setOnItemClickListener { adapter, _, position ->
            val member = adapter.data[position] as MultiGroupMember
            if (!deleteAdapter.selectMap.containsKey(member.userCode)){
                deleteAdapter.selectMap[member.userCode.toString()] = true
            }else{
                deleteAdapter.selectMap.remove(member.userCode)
            }
            deleteAdapter.notifyItemChanged(position)
            // The count is the map size: tapping A, then B, then A again leaves 1.
            selectCount.value = deleteAdapter.selectMap.size
        }
        return deleteAdapter
    }

    fun requestData(activity: Activity) {
        val dialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().queryGroupMemberList(HashMap<String, Any>()
            .apply {
                put("groupCode", groupCode)
            }, object : SimpleHttpCallBack<ArrayList<MultiGroupMember>> {
            override fun onCallBack(
                isSuccess: Boolean,
                t: ArrayList<MultiGroupMember>?,
                e: ApiException?
            ) {
                super.onCallBack(isSuccess, t, e)
                dialog.dismiss()
                // Both a null and an empty response give a count of 0.
                memberCount.value = if (t != null && t.isNotEmpty()){
                    t.size
                }else{
                    0
                }
                if (t != null) {
                    // Appends to the list; the list starts empty, so one request leaves it equal
                    // to the response.
                    list.addAll(t)
                }

                deleteAdapter.setList(list)
                deleteAdapter.notifyDataSetChanged()
            }

        })
    }

    fun onMatchUserName(result: String) {
        // The match is a case-sensitive substring test: "an" keeps "Dana" but drops "Andy".
        if (!StringUtils.isEmpty(result)){
            val members = ArrayList<MultiGroupMember>()
            list.forEach {
                if (it.userName!!.contains(result)){
                    // The copies carry only name, logo and code, which is all the adapter and the
                    // selection key need.
                    val bean = MultiGroupMember().apply {
                        userName = it.userName
                        userLogo = it.userLogo
                        userCode = it.userCode
                    }
                    members.add(bean)
                }
            }
            deleteAdapter.setList(members)
        }else{
            deleteAdapter.setList(list)
        }
        deleteAdapter.notifyDataSetChanged()
    }

    fun delete(activity: Activity) {
        AnyLayer.dialog()
            .backgroundDimDefault()
            .contentView(R.layout.dialog_clear_chat_record)
            .bindData { layer ->
                layer.getView<TextView>(R.id.tvMsg)!!.text = "确定删除？"
                layer.getView<TextView>(R.id.tvConfirm)?.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.delete_group_member_bg
                    )
                )
                layer.getView<TextView>(R.id.tvConfirm)!!.text = "确定"
            }
            .onClickToDismiss(R.id.tvCancel)
            .onClick({ layer, _ ->
                val bean = EventBean().apply {
                    // Subscribers pick this event out by its type string; content holds the
                    // selected members.
                    type = "action_delete_group_member"
                    content = getGroupMember()
                }
                EventBus.getDefault().post(bean)
                layer.dismiss()
                // The event is posted before the activity finishes, so it is sent even as the
                // screen closes.
                activity.finish()
            }, R.id.tvConfirm)
            .show()
    }

    // Copies the selected members of the full list, stamped with this group's code and name
    private fun getGroupMember(): ArrayList<MultiGroupMember> {
        val members = ArrayList<MultiGroupMember>()
        // The full list is checked, so selected members hidden by an active search are kept.
        list.forEach {
            // Each list member is compared with every selected key, so the result follows list
            // order: list A, B, C with C and A selected gives A, C.
            val set = deleteAdapter.selectMap.entries
            for (i in set) {
                if (it.userCode == i.key) {
                    val bean = MultiGroupMember().apply {
                        userCode = it.userCode
                        userName = it.userName
                        userLogo = it.userLogo
                        // The qualified this is needed because inside apply a bare groupName would
                        // refer to the new bean's own property.
                        groupName = this@DeleteGroupMemberViewModel.groupName
                        groupCode = this@DeleteGroupMemberViewModel.groupCode
                        // Current time in milliseconds, set the same way on every returned member.
                        joinDt = System.currentTimeMillis()
                    }
                    members.add(bean)
                }
            }
        }
        return members
    }

}
