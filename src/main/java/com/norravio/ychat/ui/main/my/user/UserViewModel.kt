/*
 * Holds the actions behind the profile and phone-change screens: each on* method opens the next
 * screen, and phone carries the number the user entered. onNext forwards that number to
 * ModifyPhone3Activity as phone_number. onComplete sends it to the server, updates the cached user
 * info and returns to MyUserInfoActivity.
 */
package com.norravio.ychat.ui.main.my.user

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.my.user.name.ModifyUserNameActivity
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhone2Activity
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhone3Activity
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhoneActivity
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils

class UserViewModel : BaseViewModel() {
    /**
     * 手机号
     */
    var phone : MutableLiveData<String> = MutableLiveData<String>()

    //编辑名称
    fun onUserName(activity: Activity) {
        startActivity(activity, ModifyUserNameActivity::class.java)
    }

    /**
     * 打开修改手机号页面
     */
    fun onPhone(activity: Activity) {
        startActivity(activity, ModifyPhoneActivity::class.java)
    }

    /**
     *替换手机号
     */
    fun replacePhone(activity: Activity) {startActivity(activity, ModifyPhone2Activity::class.java) }

    /**
     * 下一步
     */
    fun onNext(activity: Activity) {
        // The extra is read when the user taps; if phone has no value yet, a null extra is sent.
        startActivity(activity, ModifyPhone3Activity::class.java, Intent().apply {
            putExtra("phone_number", phone.value)
        })
    }

    /**
     * 完成: saves the new phone, then goes back to the profile, closing the phone screens above it
     */
    fun onComplete(activity: Activity) {
        // Copied before the request so the callback stores the same number that was sent.
        val newPhone = phone.value.toString()
        val dialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().updateUserInfo(hashMapOf<String, Any>(
            "phone" to newPhone,
            "userCode" to UserInfoUtils.getUserInfo().userCode
        ), object : SimpleHttpCallBack<String> {
            override fun onCallBack(isSuccess: Boolean, t: String?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                // Closed on both outcomes; on failure the user stays on the current screen.
                dialog.dismiss()
                if (isSuccess) {
                    UserInfoUtils.updateUserInfo("", "", newPhone)
                    // CLEAR_TOP with SINGLE_TOP asks Android to reuse the existing profile screen
                    // and finish the phone screens stacked above it; its onResume then shows the
                    // new number.
                    startActivity(activity, MyUserInfoActivity::class.java, Intent()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
        })
    }


}
