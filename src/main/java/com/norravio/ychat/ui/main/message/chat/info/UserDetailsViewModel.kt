/*
 * Holds one chat user's profile and the actions offered on the details screen. requestData queries
 * the server with userCode and, on success, copies logo, name, phone and email into LiveData
 * fields. The chat, avatar and phone actions all read those fields later, so before a load
 * succeeds they see null and fall back to empty text. userCode must be set before requestData
 * runs.
 */
package com.norravio.ychat.ui.main.message.chat.info

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PhoneUtils
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity
import org.greenrobot.eventbus.EventBus
import per.goweii.anylayer.AnyLayer

class UserDetailsViewModel : BaseViewModel() {

    /**
     * Code of the user shown. It is sent as the query parameter and copied into the chat entry
     * built by sendMsg. It stays empty until the activity sets it.
     */
    var userCode = ""

    var userHead = MutableLiveData<String>()

    var userName = MutableLiveData<String>()

    var userPhone = MutableLiveData<String>()

    var userEmail = MutableLiveData<String>()

    fun requestData() {
        HttpRequest.instance.queryChatUserInfo(hashMapOf<String, Any>().apply {
            put("userCode", userCode)
        }, object : SimpleHttpCallBack<UserInfoBean> {
            override fun onCompleted() {
                super.onCompleted()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onCallBack(isSuccess: Boolean, t: UserInfoBean?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                // On failure or a null body nothing is posted, so every field keeps its previous
                // value. On the first load that value is null.
                if (isSuccess && null != t) {
                    userHead.value = t.logo
                    userName.value = t.name
                    userPhone.value = t.phone
                    userEmail.value = t.email
                }
            }

        })
    }

    fun sendMsg(activity: Activity) {
        val eventBean = EventBean().apply {
            // The event carries this type string together with a ChatList that describes a
            // one-to-one chat with this user.
            type = "action_chat_finish"
            content = ChatList().apply {
                chatObjectType = "single"
                // Before requestData succeeds, these values are null and stored as empty text.
                chatObjectLogo = userHead.value.orEmpty()
                // The qualified receiver reads the view model's own fields, not any same-named
                // ChatList property that would win inside apply.
                chatObjectName = this@UserDetailsViewModel.userName.value.orEmpty()
                chatObjectCode = this@UserDetailsViewModel.userCode
            }
        }
        // The event is posted first, and only then is the screen finished.
        EventBus.getDefault().post(eventBean)
        onFinish(activity)
    }

    fun onViewAvatar(activity: Activity) {
        // The URL is passed as a one-element list under this extra key. If the avatar has not
        // loaded yet, that element is an empty string.
        startActivity(
            activity,
            ShowBigPictureActivity::class.java,
            Intent().putExtra(
                "extra_view_avatar_url",
                arrayListOf(userHead.value.orEmpty())
            )
        )
    }

    fun callPhone(activity: Activity) {
        AnyLayer.dialog()
            .backgroundDimDefault()
            .contentView(R.layout.dialog_call_phone_tip)
            .onClickToDismiss(R.id.tvCancel)
            .onClick({ layer, view ->
                layer.dismiss()
                // The confirm button dismisses the dialog and then dials. If no phone has loaded
                // yet, the dialer opens with no number. Cancel only dismisses.
                PhoneUtils.dial(userPhone.value.orEmpty())
            }, R.id.tvConfirm)
            .show()
    }
}
