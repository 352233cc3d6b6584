/*
 * Lets the user change their display name. initData fills the field from the stored user info, the
 * first edit enables the confirm button, and a click sends the new name and the userCode to the
 * server. On success the stored user info is updated, the name is rewritten for that userCode in
 * four local DAOs on a background thread, and the screen closes without waiting for those writes.
 * The loading dialog shown for the request is dismissed on either outcome.
 */
package com.norravio.ychat.ui.main.my.user.name

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.dao.MultiGroupDao
import com.norravio.ychat.dao.MultiGroupMemberDao
import com.norravio.ychat.databinding.ActivityModifyUserNameBinding
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.my.user.UserViewModel
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import kotlin.concurrent.thread

class ModifyUserNameActivity : BaseMVVMActivity<ActivityModifyUserNameBinding, UserViewModel>() {

    override fun createViewModel() = UserViewModel()

    override fun createLayoutId() = R.layout.activity_modify_user_name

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
        val loginEntity = UserInfoUtils.getUserInfo()
        binding.etUserName.setText(loginEntity.name)
    }

    override fun initListener() {
        binding.etUserName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The tag works as a one-way flag. Only the first edit finds "false", so it
                // enables and restyles the button and sets the tag to "true". Later edits skip
                // this block, and the button stays enabled whatever the text becomes.
                if (binding.tvConfirm.tag == "false") {
                    binding.tvConfirm.tag = "true"
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.setTextColor(ContextCompat.getColor(this@ModifyUserNameActivity, R.color.white))
                    binding.tvConfirm.background = resources.getDrawable(R.drawable.ripple_login_btn_bg)
                }
            }
        })

        binding.tvConfirm.setOnClickListener {
            // The dialog is shown before the request starts and dismissed at the top of the
            // callback, so it closes on failure as well as on success.
            val dialog = LoadingDialog.loadingDialog()
            val newUserName = binding.etUserName.text.toString()
            // The userCode is read once and reused for the request and for all four DAO updates,
            // so the server and the local rows are keyed by the same code.
            val userCode = UserInfoUtils.getUserInfo().userCode
            HttpRequest.getInstance().updateUserInfo(
                HashMap<String, Any>().apply {
                    put("name", newUserName)
                    put("userCode", userCode)
                },
                object : SimpleHttpCallBack<String> {
                    override fun onCallBack(isSuccess: Boolean, data: String?, error: ApiException?) {
                        super.onCallBack(isSuccess, data, error)
                        dialog.dismiss()
                        if (isSuccess) {
                            UserInfoUtils.updateUserInfo("",newUserName)
                            //更新本地相关用户数据
                            thread {
                                ChatListDao().updateUserName(userCode, newUserName)
                                ChatInfoDao().updateUserName(userCode, newUserName)
                                MultiGroupDao().updateUserName(userCode, newUserName)
                                MultiGroupMemberDao().updateUserName(userCode, newUserName)
                            }
                            // This is reached only on success. On failure the screen stays open
                            // with the typed name, so the click can be repeated.
                            finish()
                        }
                    }
                }
            )
        }
    }
}
