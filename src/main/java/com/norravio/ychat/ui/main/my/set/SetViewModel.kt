/*
 * Holds the settings screen's actions, each of which takes the calling activity. Most open another
 * screen, and contactService only posts a number to servicePhone for the activity's observer to
 * dial. logout shows a bottom confirmation dialog that clears the stored login and returns to the
 * login screen.
 */
package com.norravio.ychat.ui.main.my.set

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mmkv.MMKV
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.ui.login.LoginActivity
import com.norravio.ychat.ui.main.my.set.about.AboutActivity
import com.norravio.ychat.ui.main.my.set.about.AuditAgreeActivity
import com.norravio.ychat.ui.main.my.set.modify.ModifyPasswordActivity
import com.norravio.ychat.ui.main.work.webview.WebViewActivity
import com.norravio.ychat.util.TcpUtil
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

class SetViewModel : BaseViewModel() {
    /**
     * Only contactService writes this, and SetActivity observes it to place the call.
     */
    var servicePhone: MutableLiveData<String?> = MutableLiveData()

    fun about(activity: Activity) {
        startActivity(activity, AboutActivity::class.java)
    }

    fun helpAndFeedback(activity: Activity) {
        WebViewActivity.launch(activity)
    }

    fun logout(activity: Activity) {
        AnyLayer.dialog().backgroundDimDefault().contentView(R.layout.dialog_logout)
                .gravity(Gravity.BOTTOM).animStyle(DialogLayer.AnimStyle.BOTTOM).onClick(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, view: View) {
                        // Overwrites the stored user record with an empty string rather than
                        // removing the key, then drops the socket connection before leaving the
                        // screen.
                        MMKV.defaultMMKV().encode("user_info", "")
                        TcpUtil.disConnectSocket()
                        // The login screen is started first, then the current activity and all
                        // remaining activities are finished.
                        startActivity(activity, LoginActivity::class.java)
                        activity.finish()
                        ActivityUtils.finishAllActivities()
                    }
                }, R.id.tvLogout).onClickToDismiss(R.id.tvCancel).show()
    }

    /**
     * The codes "1" here and "2" in yinsi match the two cases AuditAgreeActivity checks; any other
     * code would leave its text unset.
     */
    fun xieyi(activity: Activity) {
        AuditAgreeActivity.launch(activity, "1")
    }

    fun yinsi(activity: Activity) {
        AuditAgreeActivity.launch(activity, "2")
    }

    fun modifyPwd(activity: Activity) {
        startActivity(activity, ModifyPasswordActivity::class.java)
    }

    fun contactService(activity: Activity) {
        servicePhone.value = "4001234567"
    }
}
