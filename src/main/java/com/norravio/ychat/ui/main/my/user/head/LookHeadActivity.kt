/*
 * Shows the current user's avatar full screen. initData copies the user's logo and code into
 * HeadViewModel and loads the logo into photoView. A long press opens the view model's bottom
 * sheet with type 2, which hides the album option. When an "extra_crop_head_path" event arrives,
 * the new image is displayed at once and the upload chain in HeadViewModel starts.
 */
package com.norravio.ychat.ui.main.my.user.head

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.databinding.ActivityLookHeadBinding
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.UserInfoUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 用户查看头像页面
 */
class LookHeadActivity : BaseMVVMActivity<ActivityLookHeadBinding, HeadViewModel>() {

    override fun createViewModel(): HeadViewModel {
        return HeadViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_look_head
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        // The event bus is registered here so that onCropHeadEvent can receive crop results.
        initEventBus()
        requestPermission(arrayListOf(Manifest.permission.CAMERA), "此权限用于发送图片、更换头像")
        binding.activity = this
        binding.model = model
    }

    override fun initData() {
        //获取到用户个人信息
        val userInfo = UserInfoUtils.getUserInfo()
        // These must be set before any upload, because uploadFile and uploadImgHead read userCode,
        // and the save action reads userHead.
        model.userHead = userInfo.logo
        model.userCode = userInfo.userCode

        binding.photoView.enable()
        binding.photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageUtils.load(this, model.userHead, binding.photoView)
    }

    override fun initListener() {
        binding.photoView.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                model.onMoreFeatures(this@LookHeadActivity, 2)
                // Returning false reports the long press as not consumed.
                return false
            }
        })
    }

    /**
     * 获取裁剪完成之后的头像地址
     */
    @Subscribe
    fun onCropHeadEvent(eventBean: EventBean) {
        // Events with any other type are ignored.
        if ("extra_crop_head_path" == eventBean.type) {
            val path = "${eventBean.content}"
            // EventBus subscribers without a thread mode run on the posting thread, so the view
            // update and the dialog opened by uploadFile are moved to the UI thread.
            runOnUiThread {
                //设置新的地址
                ImageUtils.load(this@LookHeadActivity, path, binding.photoView)
                //修改头像
                model.uploadFile(path)
            }
        }
    }
}
