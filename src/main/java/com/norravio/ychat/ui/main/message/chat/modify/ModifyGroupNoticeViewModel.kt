/*
 * Loads a group's notice from the server and exposes it to the view as LiveData. queryNotice sends
 * chatList's chatObjectCode as the group code, so chatList must be assigned before it is called. A
 * successful reply fills content and sets isGroupManager.
 */
package com.norravio.ychat.ui.main.message.chat.modify

import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.UserInfoUtils

class ModifyGroupNoticeViewModel : BaseViewModel() {
    var isGroupManager = MutableLiveData<Boolean>()
    var content = MutableLiveData<String>()
    var time = MutableLiveData<String>()
    var name = MutableLiveData<String>()
    var head = MutableLiveData<String>()
    lateinit var chatList: ChatList
    fun queryNotice() {
        HttpRequest.getInstance().queryGroupNotice(HashMap<String, Any>().apply {
            put("groupCode", chatList.chatObjectCode)
        }, object : SimpleHttpCallBack<MultiGroup> {
            override fun onCallBack(isSuccess: Boolean, t: MultiGroup?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                // A failed call or an empty body leaves both LiveData values unchanged, so the
                // view keeps whatever it showed before.
                if (isSuccess && t != null) {
                    content.value = t.notice
                    // True only when the signed-in user's code equals the group's manager code.
                    isGroupManager.value = UserInfoUtils.getUserInfo().userCode == t.manageUserCode
                }
            }
        })
    }
}
