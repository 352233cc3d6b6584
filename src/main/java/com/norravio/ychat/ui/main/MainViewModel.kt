package com.norravio.ychat.ui.main

import android.app.Activity
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.login.LoginActivity
import com.norravio.ychat.util.SystemUtil
import com.norravio.ychat.util.TcpUtil
import com.norravio.ychat.util.UserInfoUtils

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class MainViewModel : BaseViewModel() {
    var verifyFlag: MutableLiveData<Boolean> = MutableLiveData()
    var verifyInfo: MutableLiveData<String> = MutableLiveData()

    /**
     * 验证是否异地登录
     */
    fun verifyMobileOtherLoginInfo(activity: Activity) {
        // The user code is the only query parameter sent.
        val userCode: String = UserInfoUtils.userInfo.userCode
        val mobileMac = SystemUtil().getAndroidId(activity)
        HttpRequest.instance.queryChatUserInfo(hashMapOf<String, Any>("userCode" to userCode),
            object : SimpleHttpCallBack<UserInfoBean?> {

                override fun onCallBack(
                    isSuccess: Boolean,
                    t: UserInfoBean?,
                    e: ApiException?
                ) {
                    super.onCallBack(isSuccess, t, e)

                    // A failed request or null body changes neither LiveData, so no reminder is
                    // shown.
                    if (isSuccess && t != null) {
                        // Set before verifyFlag because setting the flag notifies the observer at
                        // once, and the dialog reads this value.
                        verifyInfo.value = t.mobileInfo
                        // True when the server's recorded id differs from this device's or none is
                        // recorded. An empty recorded id counts as another device, even if the
                        // local id is also empty.
                        verifyFlag.value =
                            mobileMac != t.mobileMac || t.mobileMac.isEmpty()
                    }
                }
            })
    }

    /**
     * 当前登录异地设备提醒
     */
    fun deviceRemoteLoginReminder(activity: Activity) {
        // Cancel only closes the dialog. Confirm drops the socket, passes the login extras and
        // finishes this activity.
        AnyLayer.dialog()
            .backgroundDimDefault()
            .contentView(R.layout.dialog_other_device_login_account)
            .onClickToDismiss(R.id.tvCancel)    // 设置点击弹窗内指定View关闭弹窗
            .bindData {
                it.getView<TextView>(R.id.tvMsg)!!.text =
                    "您的账号在${verifyInfo.value}上登录，请重新登录验证。"
            }
            .onClick({ layer, view ->
                layer.dismiss()
                TcpUtil.disConnectSocket()
                // The extras go on this activity's intent, which is then passed to the login
                // screen.
                activity.intent.putExtra("extra_device_other_login", true)
                    .putExtra("extra_device_other_info", verifyInfo.value)
                    .also {
                        startActivity(activity, LoginActivity::class.java, it)
                    }
                onFinish(activity)
            }, R.id.tvConfirm)
            .show()
    }
}
