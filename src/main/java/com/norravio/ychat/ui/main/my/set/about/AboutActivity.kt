package com.norravio.ychat.ui.main.my.set.about

import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityAboutBinding
import com.norravio.ychat.ui.main.my.set.SetViewModel
import java.util.Calendar

class AboutActivity : BaseMVVMActivity<ActivityAboutBinding, SetViewModel>() {
    override fun createViewModel(): SetViewModel {
        return SetViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).navigationBarColor(R.color.title_color).titleBar(binding.toolbar).init()
    }

    override fun initView() {
        binding.model = model
        binding.activity = this
    }

    override fun initData() {
        // The version name comes from the installed package, not from a constant in this file.
        binding.tvVersionCode.setText("Version " + AppUtils.getAppVersionName(getPackageName()))
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding.tvCopyright.setText("Copyright ©2018-$year Example Tech. All Rights Reserved.")
    }

    override fun initListener() {}

    override fun createLayoutId(): Int {
        return R.layout.activity_about
    }
}
