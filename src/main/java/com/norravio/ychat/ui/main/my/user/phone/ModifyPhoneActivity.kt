/*
 * Displays the signed-in user's phone number on a screen bound to a UserViewModel. The status bar
 * gets dark text and sits under the toolbar. The binding receives the view model and the activity
 * for layout expressions, and the number is read once from the stored user info during data setup.
 */
package com.norravio.ychat.ui.main.my.user.phone

import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityModifyPhoneBinding
import com.norravio.ychat.ui.main.my.user.UserViewModel
import com.norravio.ychat.util.UserInfoUtils

class ModifyPhoneActivity : BaseMVVMActivity<ActivityModifyPhoneBinding, UserViewModel>() {

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        binding.model = model
        binding.activity = this
    }

    override fun initData() {
        UserInfoUtils.getUserInfo().also {
            binding.tvPhone.text = it.phone
        }
    }

    override fun initListener() {

    }

    override fun createViewModel(): UserViewModel = UserViewModel()

    override fun createLayoutId(): Int = R.layout.activity_modify_phone
}
