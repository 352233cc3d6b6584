/*
 * Shows one chat user's profile. The user code from the launching intent goes into
 * UserDetailsViewModel, which then fetches the profile. Each avatar URL the model posts is loaded
 * into the header image. The layout gets both the activity and the model through data binding.
 */
package com.norravio.ychat.ui.main.message.chat.info

import android.Manifest
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityChatUserDetailsBinding
import com.norravio.ychat.util.ImageUtils

class ChatUserDetailsActivity :
    BaseMVVMActivity<ActivityChatUserDetailsBinding, UserDetailsViewModel>() {

    companion object {
        /**
         * Intent extra key for the code of the user to show. It is read once, in initView.
         */
        const val ACTION_USER_CODE = "action_user_code"
    }

    override fun createViewModel(): UserDetailsViewModel {
        return UserDetailsViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_chat_user_details
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        binding.activity = this
        binding.model = model
        requestPermission(arrayListOf(Manifest.permission.CALL_PHONE), "此权限用于拨打电话可联系好友")
        // requestData sends this code, so it must be set before initData calls the model.
        model.userCode = intent.getStringExtra(ACTION_USER_CODE).toString()
    }

    override fun initData() {
        model.requestData()
    }

    override fun initListener() {
        // Only the avatar is bound in code here. Each new URL posted by requestData reloads the
        // header image.
        model.userHead.observe(this) {
            ImageUtils.load(this, it, binding.imgHead)
        }
    }
}
