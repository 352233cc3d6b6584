/*
 * The second phone-change screen opens the soft keyboard with focus on the number field, enables
 * the next button on the first edit, and closes the keyboard when destroyed. initView passes the
 * model and this activity to the data binding, and the only listener added here watches the number
 * field.
 */
package com.norravio.ychat.ui.main.my.user.phone

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityModifyPhone2Binding
import com.norravio.ychat.ui.main.my.user.UserViewModel

class ModifyPhone2Activity : BaseMVVMActivity<ActivityModifyPhone2Binding, UserViewModel>() {

    override fun createViewModel() = UserViewModel()

    override fun createLayoutId() = R.layout.activity_modify_phone2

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
        KeyboardUtils.showSoftInput()
        binding.etPhone.requestFocus()
    }

    override fun initListener() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The tag is a one-way flag. The first edit enables and restyles the next button
                // and sets the tag to "true". After that this block is skipped, so clearing the
                // field does not disable the button again.
                if (binding.tvNext.tag == "false") {
                    binding.tvNext.tag = "true"
                    binding.tvNext.isEnabled = true
                    binding.tvNext.setTextColor(ContextCompat.getColor(this@ModifyPhone2Activity, R.color.white))
                    binding.tvNext.background = resources.getDrawable(R.drawable.ripple_login_btn_bg)
                }
            }
        })
    }

    override fun onDestroy() {
        // This closes the keyboard that initData opened, before the base class tears the activity
        // down.
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

}
