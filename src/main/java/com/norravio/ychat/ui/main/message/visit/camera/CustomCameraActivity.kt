/*
 * Shows a live camera preview in a TextureView and leaves opening, capture, lens switching and
 * flash to CameraViewModel. initView sets the output file, and initData hands the preview view to
 * the model. Each onResume asks for camera permission, starts the model's background thread, then
 * opens the camera. Each onPause closes the camera and stops that thread. An EventBus event of
 * type "extra_crop_sign_path" closes the screen.
 */
package com.norravio.ychat.ui.main.message.visit.camera

import android.Manifest
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.databinding.ActivityCustomCameraBinding
import com.norravio.ychat.listener.OnRequestPermissionListener
import com.norravio.ychat.util.LoadingDialog
import java.io.File
import org.greenrobot.eventbus.Subscribe

class CustomCameraActivity : BaseMVVMActivity<ActivityCustomCameraBinding, CameraViewModel>() {
    override fun createLayoutId(): Int {
        return R.layout.activity_custom_camera
    }

    override fun createViewModel(): CameraViewModel {
        return CameraViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        initEventBus()
        binding.activity = this
        binding.model = model
        // Every capture goes to the same file in app-specific external storage, so a new photo
        // replaces the last one.
        model.picFile = File(getExternalFilesDir(null), "sign.jpg")
    }

    override fun initData() {
        model.init(this, binding.tvPreview)
    }

    override fun initListener() {
        binding.imgTake.setOnClickListener {
            // The loading dialog is kept on the model before focus is locked, so the model can
            // reach it once capture starts.
            model.compressDialog = LoadingDialog.loadingDialog()
            model.lockFocus()
        }
        binding.imgFlipLens.setOnClickListener {
            model.switch()
        }
        binding.flSplash.setOnClickListener {
            model.openFlash(binding.imgSplash)
        }
    }

    override fun onResume() {
        super.onResume()
        requestPermission(
            arrayListOf(Manifest.permission.CAMERA),
            "此权限用于签到拍照",
            object : OnRequestPermissionListener {
                override fun onSuccess() {
                    model.startBackgroundThread()
                    // 当Activity或Fragment重新回来时，SurfaceTexture可能已经存在，所以需要做不同的处理
                    if (binding.tvPreview.isAvailable) {
                        // The texture already exists, so the camera is opened right away at the
                        // view's current size.
                        model.openCamera(binding.tvPreview.width, binding.tvPreview.height)
                    } else {
                        // Otherwise the camera can only open once the texture is ready, so opening
                        // is left to the model's listener.
                        binding.tvPreview.surfaceTextureListener = model.mSurfaceTextureListener
                    }
                }
            })

    }

    /**
     * This is only called after initEventBus in initView has registered the activity.
     */
    @Subscribe
    fun onEvent(eventBean: EventBean) {
        when (eventBean.type) {
            "extra_crop_sign_path" -> {
                finish()
            }
        }
    }

    override fun onPause() {
        // The camera is closed before its background thread is stopped, and onResume rebuilds
        // both.
        model.closeCamera()
        model.stopBackgroundThread()
        super.onPause()
        // The flash icon goes back to its off image.
        binding.imgSplash.setImageResource(R.mipmap.icon_splash_off)
    }
}
