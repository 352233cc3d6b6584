/*
 * Loads the members of one group for the member grid. requestData shows a loading dialog and
 * queries by groupCode. On a non-empty result it posts the count and hands the list to the
 * adapter. initAdapter has to be called first, because the adapter is lateinit and the callback
 * writes into it.
 */
package com.norravio.ychat.ui.main.message.chat.member

import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.adapter.ChatUserInfoAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.LoadingDialog

class ChatMemberViewModel : BaseViewModel() {

    var groupCode = ""

    lateinit var adapter: ChatUserInfoAdapter

    /**
     * Set only when a request returns a non-empty list, so a failed request or an empty group
     * posts nothing.
     */
    var memberCount = MutableLiveData<Int>()

    fun initAdapter(): ChatUserInfoAdapter {
        adapter = ChatUserInfoAdapter()
        return adapter
    }

    fun requestData() {
        val dialog = LoadingDialog.loadingDialog()
        HttpRequest.instance.queryGroupMemberList(
            hashMapOf<String, Any>().apply {
                put("groupCode", groupCode)
            },
            object : SimpleHttpCallBack<ArrayList<MultiGroupMember>> {
                override fun onCompleted() {
                    super.onCompleted()
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onCallBack(
                    isSuccess: Boolean,
                    t: ArrayList<MultiGroupMember>?,
                    e: ApiException?
                ) {
                    super.onCallBack(isSuccess, t, e)
                    // The dialog is dismissed before any check, so it also closes on failure or an
                    // empty result.
                    dialog.dismiss()
                    // A failed call or an empty list returns early, leaving the previous count and
                    // rows in place.
                    if (t.isNullOrEmpty()) {
                        return
                    }
                    memberCount.value = t.size
                    adapter.setList(t)
                    // notifyDataSetChanged makes the RecyclerView rebind every row, not just the
                    // changed ones.
                    adapter.notifyDataSetChanged()
                }
            })
    }
}
