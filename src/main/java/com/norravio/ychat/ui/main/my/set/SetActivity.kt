/*
 * Hosts the settings screen: it binds a SetViewModel and this activity into the layout's data
 * binding. It also observes the model's servicePhone, so each number the model posts is dialled if
 * the call permission is held, or the permission is requested if not.
 */
package com.norravio.ychat.ui.main.my.set

import android.Manifest
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PhoneUtils
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivitySetBinding

class SetActivity : BaseMVVMActivity<ActivitySetBinding, SetViewModel>() {
    override fun createViewModel(): SetViewModel {
        return SetViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.title_color).navigationBarDarkIcon(true).
                titleBar(binding.toolbar).init()
    }

    override fun initData() {

    }

    override fun initView() {
        binding.model = model
        binding.activity = this
    }

    override fun initListener() {
        // MutableLiveData dispatches every value that is set, even a repeated one, so each
        // contactService call reaches this observer again.
        model.servicePhone.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                if (PermissionX.isGranted(this@SetActivity, Manifest.permission.CALL_PHONE)) {
                    PhoneUtils.dial(s.toString())
                } else {
                    // Without the permission this value is not dialled; only the permission
                    // request is made.
                    requestPermission(Manifest.permission.CALL_PHONE, "拨打电话权限")
                }
            }
        })
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_set
    }
}
