/*
 * Shows a captured photo inside a container of the watermark layout and lets the user confirm it.
 * initData decodes the image named by the "imgPath" extra and fills the time fields. Once location
 * permission is granted, it starts locating through AddressViewModel. Confirming takes a snapshot
 * of the container, saves it as a JPEG, hands that file to uploadImage and registers it with the
 * album.
 */
package com.norravio.ychat.ui.main.message.visit.camera

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityCameraAddressBinding
import com.norravio.ychat.listener.OnRequestPermissionListener
import com.norravio.ychat.util.ImageUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class CameraAddressActivity : BaseMVVMActivity<ActivityCameraAddressBinding, AddressViewModel>() {

    override fun createLayoutId(): Int {
        return R.layout.activity_camera_address
    }

    override fun createViewModel(): AddressViewModel {
        return AddressViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.hideStatusBar(window)
    }

    override fun initView() {
        binding.activity = this
        binding.model = model
    }

    override fun initData() {
        val extras = intent.extras
        // A missing extra becomes the text "null", which decodeFile cannot open, leaving
        // cropBitmap null.
        model.picPath = extras?.getString("imgPath").toString()
        val options = BitmapFactory.Options()
        options.inMutable = true
        model.cropBitmap = BitmapFactory.decodeFile(model.picPath, options)
        binding.img.setImageBitmap(model.cropBitmap)
        model.initDate(this)
        requestPermission(
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            "此权限用于获取手机的当前地址",
            object : OnRequestPermissionListener {
                override fun onSuccess() {
                    // Location is requested only after both permissions are granted, so the
                    // address fields stay empty until then.
                    model.startLocation(this@CameraAddressActivity)
                }
            })
    }

    override fun initListener() {
        binding.imgConfirm.setOnClickListener {
            // The steps run in this order so the file is fully written and closed before
            // uploadImage reads it.
            val bitmap = getBitmap()
            //保存到相册
            val file = File(ImageUtils.getImagePath())
            //指定输出流
            val bos = BufferedOutputStream(FileOutputStream(file))
            //               CompressFormat.JPEG :以JPG 图片的格式保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)
            //刷新输出流
            bos.flush()
            bos.close()
            model.uploadImage(this, file.absolutePath)
            //通知系统刷新sd卡
            ImageUtils.updateAlbum(this, file.absolutePath, null)
        }
    }

    /**
     * Captures what flPicContainer currently draws, meaning the photo together with any views
     * layered over it in that container.
     */
    internal fun getBitmap(): Bitmap {
        // 获取工作区图片信息
        binding.flPicContainer.isDrawingCacheEnabled = true
        //在原有图片的基础之上
        binding.flPicContainer.buildDrawingCache()
        val bitmap = binding.flPicContainer.drawingCache
        val width = binding.flPicContainer.width
        // The cache is copied before destroyDrawingCache releases it, so the returned bitmap stays
        // usable.
        val mutableBitmap = Bitmap.createBitmap(
            bitmap, 0, 0,
            width, binding.flPicContainer.height
        )
        binding.flPicContainer.destroyDrawingCache()
        return mutableBitmap
    }
}
