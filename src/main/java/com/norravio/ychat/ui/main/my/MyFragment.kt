/*
 * Shows the profile tab. initView binds the view model and host activity into the layout, and
 * onResume fills the avatar, name and phone number from the stored user info.
 */
package com.norravio.ychat.ui.main.my

import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMFragment
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.databinding.FragmentMyBinding
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.UserInfoUtils

class MyFragment : BaseMVVMFragment<FragmentMyBinding, MyViewModel>() {
    override fun initView() {
        // Uses the toolbar as the title bar and dark status bar text.
        ImmersionBar.with(requireActivity())
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init()
        binding.model = model
        binding.activity = requireActivity()
    }

    override fun onResume() {
        super.onResume()
        // This is read on every resume, not once in initView, so profile changes made on other
        // screens appear when the user returns.
        val info: UserInfoBean = UserInfoUtils.getUserInfo()
        ImageUtils.load(requireActivity(), info.logo, binding.head)
        binding.tvUserName.text = info.name
        binding.tvPhone.text = "手机号：" + info.loginName
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun createLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun createViewModel(): MyViewModel = MyViewModel()

}
