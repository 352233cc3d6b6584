package com.norravio.ychat.ui.main.my.user

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.ui.main.my.user.name.ModifyUserNameActivity
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhone2Activity
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhone3Activity
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhoneActivity

/**
 * Opens each step of the name and phone screens from the given activity. It also holds the phone
 * number entered during the change-phone flow.
 */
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
        startActivity(activity, ModifyPhone3Activity::class.java, Intent().apply {
            // Null if nothing has been set on phone yet.
            putExtra("phone_number", phone.value)
        })
    }

    /**
     * 完成
     */
    fun onComplete(activity: Activity) {

    }


}
