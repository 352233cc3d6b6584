package com.norravio.ychat.ui.welcome

import android.os.Handler
import android.view.View
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityWelcomeBinding
import com.norravio.ychat.ui.login.LoginActivity
import com.norravio.ychat.ui.main.MainActivity
import com.norravio.ychat.util.UserInfoUtils

class WelcomeActivity : BaseMVVMActivity<ActivityWelcomeBinding, WelcomeViewModel>() {

    override fun createViewModel(): WelcomeViewModel =
        WelcomeViewModel()

    private val handler = Handler()

    /**
     * An empty saved name counts as logged out and goes to login, otherwise to main. finish()
     * keeps the back key from returning here.
     */
    private val runnable = Runnable {
        val login = UserInfoUtils.getUserInfo().name
        if (login.isEmpty()) {
            LoginActivity.launch(this)
        } else {
            MainActivity.launch(this)
        }
        finish()
    }

    override fun createLayoutId(): Int = R.layout.activity_welcome


    override fun initView() {
        binding.model = model
    }


    override fun initData() {

    }

    override fun initListener() {
        model.agreeFlag.observe(this,{
            // Stores the agreement so the dialog is skipped next time, then routes at once with no
            // delay.
            mmkv.encode("is_first_open_app",false)
            handler.post(runnable)
        })
        model.noFlag.observe(this,{
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        // A missing key reads as true, so the agreement dialog appears on first open instead of
        // the timed jump; coming back from an agreement link keeps the dialog already shown.
        if (mmkv.decodeBool("is_first_open_app", true)) {
            if (findViewById<View>(R.id.tvContent) == null) model.useAttention(this)
        } else {
            // Shows the welcome screen for 1500 ms before routing; a resume restarts the wait.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending runnable so no activity is launched after this one is gone.
        handler.removeCallbacksAndMessages(null)
    }

}
