/*
 * Lets the signed-in user change their password. initData copies the login name and user code from
 * UserInfoUtils. The confirm button validates the three fields and shows any problem in a modal
 * dialog; otherwise it sends one modify request carrying the stored identity plus the old and new
 * passwords. The screen closes only after a successful response.
 */
package com.norravio.ychat.ui.main.my.set.modify

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityModifyPasswordBinding
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.my.set.SetViewModel
import com.norravio.ychat.util.UserInfoUtils
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

//修改密码界面
class ModifyPasswordActivity : BaseMVVMActivity<ActivityModifyPasswordBinding, SetViewModel>() {
    /**
     * 接收用户资料
     */
    var userCode: String = ""
    /**
     * Both fields stay empty until initData runs, and the request sends whatever they hold at
     * click time.
     */
    var userPhone: String = ""

    override fun createViewModel(): SetViewModel {
        return SetViewModel()
    }

    override fun initData() {
        val info = UserInfoUtils.userInfo
        // The login name is kept in userPhone and sent back under the loginName key.
        userCode = info.userCode
        userPhone = info.loginName
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
    }

    override fun initView() {
        binding.activity = this
        binding.model = model
    }

    /**
     * Checks run in this order: an empty old password shows a dialog; then, if both new fields are
     * filled, a mismatch shows a dialog, otherwise the request is sent; an empty new field shows a
     * dialog.
     */
    override fun initListener() {
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Fields are read as typed, without trimming, so a password made of spaces counts
                // as filled.
                val old = binding.etOldPwd.text.toString()
                val pwd = binding.etNewPwd.text.toString()
                val confirm = binding.etConfirmPwd.text.toString()

                //判断是否输入密码
                if (old.isEmpty()) {
                    showDialog("请输入原密码")
                    return
                }
                // If either new field is empty, a dialog asks for it and no request is sent.
                if (pwd.isNotEmpty() && confirm.isNotEmpty()) {
                    //判断两次密码是否相同
                    if (pwd != confirm) {
                        showDialog("确认密码不正确")
                        return
                    }

                    //在此处跟新密码字段
                    HttpRequest.getInstance().modifyLoginPwd(object : HashMap<String?, Any?>() {
                        init {
                            put("loginName", userPhone)
                            put("userCode", userCode)
                            put("oldPwd", old)
                            put("password", confirm)
                        }
                    }, object : SimpleHttpCallBack<Any?> {
                        override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                            super.onCallBack(isSuccess, t, e)
                            // On failure this override adds nothing beyond the base handling, so
                            // the screen stays open with the fields as entered.
                            if (isSuccess) {
                                ToastUtils.showLong("设置成功")
                                finish()
                            }
                        }
                    })
                } else {
                    // For example, new "abc" with an empty confirm field asks the user to re-enter
                    // the new password, while an empty new field with confirm "abc" asks for the
                    // new password.
                    showDialog(if (pwd.isEmpty()) "请输入新密码" else "请再次输入新密码")
                }
            }
        })
    }

    /**
     * 弹框
     * @param msg
     */
    fun showDialog(msg: String) {
        // Each call opens a new dimmed dialog showing msg, and its confirm view dismisses it;
        // dialog_password must contain tvMsg, since the !! throws on null.
        AnyLayer.dialog()
                .backgroundDimDefault()
                .contentView(R.layout.dialog_password)
                .bindData(object : Layer.DataBinder {
                    override fun bindData(layer: Layer) {
                        layer.getView<TextView>(R.id.tvMsg)!!.text = msg
                    }
                })
                .onClickToDismiss(R.id.tvConfirm)
                .show()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_modify_password
    }
}
