/*
 * Drives a contact picker screen for building a group chat. requestList loads contacts into the
 * list adapter, and tapping a row toggles its position in that adapter's selected map, rebuilds
 * selectedList, mirrors it into the selected adapter and refreshes the showSelected flag and
 * confirm label. Tapping an item in the selected adapter undoes one selection through the same
 * shared state. createGroup either hands selectedList back over EventBus or sends a create-group
 * request. Both initAdapter and initSelectedAdapter must run before any click, because each click
 * listener uses the other adapter.
 */
package com.norravio.ychat.ui.main.message.group.create

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.adapter.CreateGroupAdapter
import com.norravio.ychat.adapter.SelectedAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.util.toast
import org.greenrobot.eventbus.EventBus

class GroupViewModel : BaseViewModel() {
    lateinit var listAdapter: CreateGroupAdapter
    lateinit var selectedAdapter: SelectedAdapter

    /**
     * Holds 0 when nothing is selected and 1 otherwise, so observers only need to tell empty from
     * non-empty.
     */
    var showSelected: MutableLiveData<Int> = MutableLiveData()
    /**
     * Kept in step with listAdapter.selected by both click listeners, and read by createGroup,
     * genMultiGroup and genGroupName.
     */
    var selectedList = arrayListOf<UserInfoBean>()
    var confirm: MutableLiveData<String> = MutableLiveData()
    /**
     * Any non-empty value switches createGroup from the network call to posting the selection back
     * and closing.
     */
    var confirmType:MutableLiveData<String> = MutableLiveData()

    fun initAdapter(activity: Activity): CreateGroupAdapter {
        listAdapter = CreateGroupAdapter()

        listAdapter.setOnItemClickListener { adapter, view, position ->
            //获取原来的状态
            val wasSelected = listAdapter.selected.get(position)
            // A position is either present with true or absent, so deselecting removes the key
            // instead of storing false.
            if (!wasSelected) {
                listAdapter.selected.put(position, true)
            } else {
                listAdapter.selected.delete(position)
            }
            listAdapter.notifyItemChanged(position)
            showSelected.value = if (listAdapter.selected.size() == 0) 0 else 1

            //选中的集合
            selectedList.clear()
            val selected = listAdapter.selected
            val size = selected.size()
            if (size > 0) {
                for (i in 0 until size) {
                    val key = selected.keyAt(i)
                    if (selected.valueAt(i)) {
                        // Keys are positions in this adapter's data, so the lookup is only valid
                        // while the data is not replaced during a selection.
                        val bean = adapter.data[key] as UserInfoBean
                        if (!selectedList.contains(bean)) {
                            selectedList.add(bean)
                        }
                    }
                }
            }

            // The button label carries the count, e.g. three checked contacts give "确定(3)".
            confirm.setValue("确定(" + selectedList.size + ")")

            selectedAdapter.setList(selectedList)
            selectedAdapter.notifyDataSetChanged()

        }

        return listAdapter
    }

    fun initSelectedAdapter(activity: Activity): SelectedAdapter {
        selectedAdapter = SelectedAdapter()

        selectedAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as UserInfoBean
            // Finds the row by equality of the bean, so its checkmark can be cleared in the main
            // list too; with no match indexOf returns -1.
            val indexOf = listAdapter.data.indexOf(bean)
            listAdapter.selected.delete(indexOf)
            listAdapter.notifyItemChanged(indexOf)

            // Removing by the tapped position assumes the selected adapter shows selectedList in
            // the same order.
            selectedList.removeAt(position)
            showSelected.value = if (selectedList.isEmpty()) 0 else 1
            confirm.setValue("确定(" + selectedList.size + ")")
            selectedAdapter.setList(selectedList)
            selectedAdapter.notifyDataSetChanged()
        }

        return selectedAdapter
    }


    fun requestList() {
        val loadingDialog = LoadingDialog.loadingDialog()

        HttpRequest.getInstance().queryList(hashMapOf(),object : SimpleHttpCallBack<ArrayList<UserInfoBean>>{
            override fun onCallBack(
                isSuccess: Boolean,
                bean: ArrayList<UserInfoBean>?,
                apiError: ApiException?
            ) {
                super.onCallBack(isSuccess, bean, apiError)
                loadingDialog.dismiss()
                if (isSuccess) {
                    val userCode = UserInfoUtils.getUserInfo().userCode
                    // A successful call is assumed to carry a list; a null body would throw here.
                    val list = bean!!
                    // drop the current user from the selectable contacts
                    val index = list.indexOfFirst { it.userCode == userCode }
                    // Only the first entry with the user's own code is removed, so the creator
                    // cannot pick themselves.
                    if (index >= 0) {
                        list.removeAt(index)
                    }

                    listAdapter.setList(list)
                    listAdapter.notifyDataSetChanged()
                } else {
                    toast(apiError?.message)
                }
            }
        })
    }

    fun createGroup(activity: Activity) {

        // In this mode no group is created: the caller gets the chosen users as an event of type
        // "extra_user_info_list".
        if(confirmType.value != null && !confirmType.value!!.isEmpty()){
            val bean = EventBean()
            bean.type = "extra_user_info_list"
            bean.content = selectedList
            EventBus.getDefault().post(bean)
            activity.finish()
            return
        }

        val loadingDialog = LoadingDialog.loadingDialog()

        HttpRequest.getInstance().createGroup(hashMapOf<String, Any>().apply {
            put("multiGroupMemberList",genMultiGroup()) // 群成员
            put("groupName",genGroupName()) // 群名称
            // Counts only the picked users, while genMultiGroup also adds the creator to the
            // member list.
            put("memberCount",selectedList.size)
            put("manageUserCode",UserInfoUtils.getUserInfo().userCode)
            put("manageUserName",UserInfoUtils.getUserInfo().name)
            put("createUserCode",UserInfoUtils.getUserInfo().userCode)
            put("createUserName",UserInfoUtils.getUserInfo().name)
        },object : SimpleHttpCallBack<MultiGroup>{
            override fun onCallBack(
                isSuccess: Boolean,
                bean: MultiGroup?,
                apiError: ApiException?
            ) {
                super.onCallBack(isSuccess, bean, apiError)
                loadingDialog.dismiss()
                if(isSuccess){
                    // The screen is closed before the success notice is dispatched with the
                    // returned group.
                    activity.finish()
                    val ui = NoticeYChatUI()
                    ui.dispatchCreateGroupSuccessUpdateList(bean!!)
                }else{
                    toast(apiError?.message)
                }
            }
        })

    }

    /**
     * Puts the current user first, followed by each selected user in list order, copying code,
     * name and logo.
     */
    private fun genMultiGroup(): ArrayList<MultiGroupMember> {
        val multiGroupMemberList = arrayListOf<MultiGroupMember>()

        multiGroupMemberList.add(MultiGroupMember().apply {
            userCode = UserInfoUtils.getUserInfo().userCode
            userName = UserInfoUtils.getUserInfo().name
            userLogo = UserInfoUtils.getUserInfo().logo
        })

        for (user in selectedList){
            multiGroupMemberList.add(MultiGroupMember().apply {
                userCode = user.userCode
                userName = user.name
                userLogo = user.logo
            })
        }

        return multiGroupMemberList
    }

    /**
     * Joins the creator's name and each selected name with commas, e.g. creator A with B and C
     * selected gives "A,B,C".
     */
    private fun genGroupName(): String {
        var genGroupName = UserInfoUtils.getUserInfo().name
        for (index in 0 until selectedList.size){
            genGroupName = genGroupName + "," + selectedList[index].name
        }
        return genGroupName
    }

}
