/*
 * Loads a group's members, drops the current user and puts an all-members entry on top, then
 * serves them to the picker list with a name filter. A tap posts an EventBean of type
 * extra_select_user on the default EventBus. The bean carries either one member's code and name,
 * or every other member's code. The tap then closes the activity. isSearchFlag drives whether the
 * activity shows its title or its search field.
 */
package com.norravio.ychat.ui.main.message.chat.remind

import android.app.Activity
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.adapter.RemindAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.dao.MultiGroupMemberDao
import com.norravio.ychat.util.UserInfoUtils
import org.greenrobot.eventbus.EventBus

class RemindViewModel : BaseViewModel() {


    var isSearchFlag: MutableLiveData<Boolean> = MutableLiveData()
    lateinit var adapter: RemindAdapter

    var list: MutableList<MultiGroupMember> = mutableListOf()
    var groupCode = ""

    fun initAdapter(activity: Activity): RemindAdapter {
        adapter = RemindAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                // the shown data may be a filtered search result
                val item = adapter.data[position] as MultiGroupMember

                val bean = EventBean()
                bean.type = "extra_select_user"
                // The match is by identity, so the all-members entry is recognised even inside a
                // filtered result. The other members' codes are appended to userCode with a comma
                // after each, so codes a and b add "a,b,".
                if (item === list[0]) {
                    for (i in list.indices) {
                        if (i != 0) {
                            bean.userCode += list[i].userCode + ","
                        }
                    }
                    bean.userName = "所有人"
                } else {
                    bean.userCode = item.userCode.toString()
                    bean.userName = item.userName.toString()
                }

                EventBus.getDefault().post(bean)
                onFinish(activity)
            }

        }


        return adapter
    }

    fun setData() {
        list = MultiGroupMemberDao().queryGroupMemberAll(groupCode)
        val userInfo = UserInfoUtils.getUserInfo()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.removeIf { it.userCode == userInfo.userCode }
        } else {
            list.removeAll { it.userCode == userInfo.userCode }
        }
        // With 4 remaining members, the list becomes 5 items headed by 所有人(4). A group holding
        // only the current user gets no such entry.
        if (list.isNotEmpty()) {
            addMoreData(list)
        }
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }


    private fun addMoreData(list: MutableList<MultiGroupMember>) {
        val groupMember = MultiGroupMember()
        groupMember.userName = "所有人(" + list.size + ")"
        list.add(0, groupMember)
    }

    /**
     * 设置搜索view 是否显示
     * @param isShow Boolean
     */
    fun setViewIsShow(isShow: Boolean) {
        isSearchFlag.value = isShow
    }

    /**
     * 查询结果
     * @param result String
     */
    fun searchResult(result: String) {
        if (result.isEmpty()) {
            adapter.setList(list)
        } else {
            val list: MutableList<MultiGroupMember> = mutableListOf()
            this.list.forEach {
                // This is a case-sensitive substring match on the unfiltered list. Members with no
                // name never match, while the all-members entry can match its own label.
                if (it.userName?.contains(result) == true) {
                    list.add(it)
                }
            }
            adapter.setList(list)
        }
        adapter.notifyDataSetChanged()
    }

}
