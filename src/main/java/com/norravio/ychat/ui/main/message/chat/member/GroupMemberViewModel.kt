/*
 * Backs a screen for picking users to add to a group. requestData loads every user, flags those
 * whose code is in groupMemberUserCodes as existing members, and shows them through listAdapter.
 * Taps on non-members toggle entries in the adapter's selectMap, keyed by userCode, and
 * memberCount mirrors its size. onMatchUserName filters the shown rows against allList, and
 * addMember posts the selected users as an event and closes the activity. initAdapter must run
 * first, because the other methods use listAdapter.
 */
package com.norravio.ychat.ui.main.message.chat.member

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.norravio.ychat.adapter.MemberListAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.LoadingDialog
import org.greenrobot.eventbus.EventBus

class GroupMemberViewModel : BaseViewModel() {
    lateinit var listAdapter: MemberListAdapter

    var groupCode: String = ""
    var groupName: String = ""

    var memberCount: MutableLiveData<Int> = MutableLiveData()

    var allList: ArrayList<UserInfoBean> = ArrayList()

    var groupMemberUserCodes: ArrayList<String> = ArrayList()

    fun initAdapter(activity: Activity): MemberListAdapter {
        listAdapter = MemberListAdapter()
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as UserInfoBean
            // Existing members cannot be selected, so their taps do nothing.
            if (bean.isGroupMember) return@setOnItemClickListener
            // Toggles selection: the first tap on a user adds their userCode, and a second tap
            // removes it.
            if (!listAdapter.selectMap.containsKey(bean.userCode))
                listAdapter.selectMap[bean.userCode] = true
            else
                listAdapter.selectMap.remove(bean.userCode)
            listAdapter.notifyItemChanged(position)
            // Counts selected users. For example, tapping users A and B gives 2, and tapping A
            // again gives 1.
            memberCount.value = listAdapter.selectMap.size
        }
        return listAdapter
    }

    fun requestData() {
        val dialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance()
            .queryUserInfoList(HashMap(), object : SimpleHttpCallBack<ArrayList<UserInfoBean>> {
                override fun onCompleted() {
                    super.onCompleted()
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onCallBack(
                    isSuccess: Boolean,
                    t: ArrayList<UserInfoBean>?,
                    e: ApiException?
                ) {
                    super.onCallBack(isSuccess, t, e)
                    // The dialog is dismissed before the empty check, so it closes even when no
                    // users arrive.
                    dialog.dismiss()
                    // A null or empty result leaves allList and the adapter unchanged.
                    if (t.isNullOrEmpty()) return
                    // Checks each user against every member code.
                    t.forEach { userInfoBean ->
                        for (i in 0 until groupMemberUserCodes.size) {
                            if (userInfoBean.userCode == groupMemberUserCodes[i]) {
                                userInfoBean.isGroupMember = true
                                break
                            }
                        }
                    }
                    // allList keeps the full, unfiltered list that search and addMember read from.
                    allList.addAll(t)
                    listAdapter.setList(t)
                    listAdapter.notifyDataSetChanged()
                }
            })
    }

    fun addMember(activity: Activity) {
        val bean = EventBean()
        bean.type = "action_add_group_member"
        bean.content = getGroupMember()
        EventBus.getDefault().post(bean)
        activity.finish()
    }

    private fun getGroupMember(): ArrayList<MultiGroupMember> {
        val list = ArrayList<MultiGroupMember>()
        // Every selected user is returned, including those hidden by an active search filter.
        allList.forEach { userInfoBean ->
            listAdapter.selectMap.entries.forEach {
                val member = MultiGroupMember()
                // A MultiGroupMember is added only when a selected key matches this user.
                if (userInfoBean.userCode == it.key) {
                    member.userCode = userInfoBean.userCode
                    member.userName = userInfoBean.name
                    member.userLogo = userInfoBean.logo
                    member.groupCode = groupCode
                    member.groupName = groupName
                    // Every member built in one call gets a join time taken at build time.
                    member.joinDt = System.currentTimeMillis()
                    list.add(member)
                }
            }
        }
        return list
    }

    /**
     * 根据搜索的关键字筛选联系人
     */
    fun onMatchUserName(searchResult: String) {
        if (!StringUtils.isEmpty(searchResult)) {
            val list: ArrayList<UserInfoBean> = arrayListOf()
            allList.forEach {
                // This is a case-sensitive substring match, so "an" matches "Dan" but not "DAN".
                if (it.name.contains(searchResult)) {
                    // Copies isGroupMember so the click guard still blocks existing members in
                    // filtered results. Selection survives filtering because selectMap is keyed by
                    // userCode, not by row.
                    val bean = UserInfoBean()
                    bean.name = it.name
                    bean.logo = it.logo
                    bean.userCode = it.userCode
                    bean.isGroupMember = it.isGroupMember
                    list.add(bean)
                }
            }
            listAdapter.setList(list)
        } else {
            // An empty search shows the full list again.
            listAdapter.setList(allList)
        }
        listAdapter.notifyDataSetChanged()
    }
}
