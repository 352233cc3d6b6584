/*
 * Holds the login form and submits it. The phone and password live in LiveData, and login checks
 * both before showing a loading dialog and posting the request. On success it saves the token, a
 * first-login flag and the user info in MMKV, starts the socket again, opens the main screen and
 * closes itself. On failure it only shows the error message.
 */
package com.norravio.ychat.ui.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.LoginResultBean
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.MainActivity
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.SystemUtil
import com.norravio.ychat.util.TcpUtil
import com.norravio.ychat.util.toast
import com.norravio.ychat.util.toastLong

class LoginViewModel : BaseViewModel() {
    var phone = MutableLiveData<String>()
    var pwd = MutableLiveData<String>()

    fun login(activity: Activity) {
        // No request is made when the check on the phone value returns true; the same rule applies
        // to the password below.
        if (phone.value.toastLong("请输入手机号")) {
            return
        }

        if (pwd.value.toastLong("请输入小y密码")) {
            return
        }

        val loadingDialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().login(hashMapOf<String, String>().apply {
            put("loginName", phone.value.toString())
            // The password is sent as its MD5 digest string, not as it was typed.
            put("password", EncryptUtils.encryptMD5ToString(pwd.value.toString()))
            put("mobileInfo", SystemUtil().deviceBrand + " " + SystemUtil().systemModel)
            // The device is identified by brand and model plus the Android ID of this activity's
            // context.
            put("mobileMac", SystemUtil().getAndroidId(activity))
        }, object : SimpleHttpCallBack<LoginResultBean> {
            override fun onCompleted() {
                super.onCompleted()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onCallBack(isSuccess: Boolean, t: LoginResultBean?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                // The dialog and the keyboard are closed on both success and failure.
                loadingDialog.dismiss()
                KeyboardUtils.hideSoftInput(activity)
                if (isSuccess) {
                    mmkv.encode("action_first_login", true)
                    mmkv.encode("user_token", t?.token)
                    // The user info is stored as a JSON string, which the UserInfoUtils reader on
                    // the login screen relies on.
                    mmkv.encode("user_info", JSON.toJSONString(t!!.userInfo))
                    // The socket is started a second time here, after the token has been saved;
                    // the first start happens in App.onCreate.
                    TcpUtil.initSocket()
                    MainActivity.launch(activity)
                    activity.finish()
                } else {
                    e?.message.toast()
                }
            }
        })
    }
}
