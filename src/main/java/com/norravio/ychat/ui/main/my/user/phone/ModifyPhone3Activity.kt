/*
 * The third phone-change screen shows the number the code was sent to, taken from the intent, and
 * copies that number into the model. A one-minute CountDownTimer is started in initData and
 * cancelled in onDestroy. While it runs it disables the resend text, and onFinish restores it,
 * with the view's tag recording which of the two states applies. The first edit of the code field
 * enables the complete button through the same one-way tag as the earlier screens.
 */
package com.norravio.ychat.ui.main.my.user.phone

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityModifyPhone3Binding
import com.norravio.ychat.ui.main.my.user.UserViewModel

class ModifyPhone3Activity : BaseMVVMActivity<ActivityModifyPhone3Binding, UserViewModel>() {
    var phone = ""
    override fun createViewModel() = UserViewModel()

    override fun createLayoutId() = R.layout.activity_modify_phone3

    /**
     * The value is 60 * 1000 = 60,000 ms. It is read once when countDownTimer below is built, so
     * changing it later does not change the timer's length. Because it is declared first, it is
     * already set when that field initializes.
     */
    var countDownTime = 1000 * 60L
    private val countDownTimer = object : CountDownTimer(countDownTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The first tick flips the tag to "true" and disables the resend text, and onFinish
            // flips it back. Each tick shows millisUntilFinished / 1000 with integer division, so
            // 59,999 is shown as 59.
            if (binding.tvReceiveVerCodeCountDown.tag == "false") {
                binding.tvReceiveVerCodeCountDown.tag = "true"
                binding.tvReceiveVerCodeCountDown.isEnabled = false
                binding.tvReceiveVerCodeCountDown.setTextColor(
                    ContextCompat.getColor(
                        this@ModifyPhone3Activity,
                        R.color.msg_list_gray_color
                    )
                )
            }
            binding.tvReceiveVerCodeCountDown.text = "接收验证码大约需要${millisUntilFinished / 1000}秒"
        }

        // The enabled state and color are restored only if a tick set the tag to "true". The
        // prompt text is set either way.
        override fun onFinish() {
            if (binding.tvReceiveVerCodeCountDown.tag == "true") {
                binding.tvReceiveVerCodeCountDown.tag = "false"
                binding.tvReceiveVerCodeCountDown.isEnabled = true
                binding.tvReceiveVerCodeCountDown.setTextColor(
                    ContextCompat.getColor(
                        this@ModifyPhone3Activity,
                        R.color.bottom_navigation_bar_checked
                    )
                )
            }
            binding.tvReceiveVerCodeCountDown.text = "没有获取到验证码？"
        }
    }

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
        // If the extra is absent, getStringExtra returns null and toString turns it into the text
        // "null". That text is then shown on screen and stored in the model.
        phone = intent.getStringExtra("phone_number").toString()
        // 完成 saves the number the model holds
        model.phone.value = phone
    }

    override fun initData() {
        KeyboardUtils.showSoftInput()
        binding.etPhone.requestFocus()
        binding.tvPhone.text = "验证码已发送至：$phone"
        // Started once with the screen, so coming back to it keeps the time left.
        countDownTimer.start()
    }

    override fun initListener() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This uses the same one-way flag as the other screens, so only the first edit
                // enables the complete button.
                if (binding.tvComplete.tag == "false") {
                    binding.tvComplete.tag = "true"
                    binding.tvComplete.isEnabled = true
                    binding.tvComplete.setTextColor(
                        ContextCompat.getColor(
                            this@ModifyPhone3Activity,
                            R.color.white
                        )
                    )
                    binding.tvComplete.background =
                        resources.getDrawable(R.drawable.ripple_login_btn_bg)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further onTick and onFinish calls, which would otherwise keep
        // writing to the binding of a destroyed screen.
        countDownTimer.cancel()
    }

}
