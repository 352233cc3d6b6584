/*
 * Login screen bound to LoginViewModel. It asks for phone and storage permissions with an
 * explanation, then puts the model and the activity into the layout binding. It fills the form
 * from the stored user info. When a user code is saved, the login name is shown as fixed text and
 * the phone input row is hidden; otherwise the input row is shown. The saved name is also copied
 * into the model's phone field, so login can submit it without the user typing it again.
 */
package com.norravio.ychat.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityLoginBinding
import com.norravio.ychat.listener.OnRequestPermissionListener
import com.norravio.ychat.ui.App
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.UserInfoUtils

class LoginActivity : BaseMVVMActivity<ActivityLoginBinding,LoginViewModel>() {
    companion object{
        fun launch(context: Context){
            context.startActivity(Intent(context,LoginActivity::class.java))

        }
    }
    override fun createLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    override fun initView() {
        requestPermission(
            arrayListOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

            ),"电话权限用于在登录时获取识别码，判断是否异地登录\n" +
                    "存储权限用于保存用户信息、聊天消息、和软件运行所必须的信息",object : OnRequestPermissionListener{
                override fun onSuccess() {
                    // A new App instance is created here. initX5 still works because it uses the
                    // static context set in App.onCreate.
                    App().initX5()
                }
            }
        )

        binding.model  = model
        binding.activity = this
    }

    override fun initListener() {
    }

    override fun initData() {
        val userInfo = UserInfoUtils.getUserInfo()
        // For example, an empty userCode shows the phone input row and hides the fixed name text.
        if (StringUtils.isEmpty(userInfo.userCode)){
            binding.tvPhone.visibility = View.GONE
            binding.rlPhone.visibility = View.VISIBLE
        }else{
            binding.tvPhone.visibility = View.VISIBLE
            binding.rlPhone.visibility = View.GONE
        }

        binding.tvPhone.text = userInfo.loginName
        model.phone.value = userInfo.loginName
        ImageUtils.loadBase(this,userInfo.logo, binding.imgHead,R.mipmap.logo)
    }
}
