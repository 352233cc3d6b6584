/*
 * Shows a camera barcode scanner. initData asks for the camera permission, and once it is granted,
 * initCarema styles the scan box. onResume opens the camera and starts scanning, and onPause stops
 * both, so scanning runs only while the screen is in front. Results come back through the
 * ScanListener callbacks: a non-empty result is shown as a toast, and a camera error closes the
 * screen.
 */
package com.norravio.ychat.ui.main.message.scan

import android.Manifest
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityScanBinding
import com.norravio.ychat.listener.OnRequestPermissionListener
import com.norravio.ychat.util.toast
import me.devilsen.czxing.code.BarcodeFormat
import me.devilsen.czxing.view.ScanActivityDelegate
import me.devilsen.czxing.view.ScanListener

class ScanActivity : BaseMVVMActivity<ActivityScanBinding, ScanViewModel>(), ScanListener {

    /**
     * onResume clears this flag. If it is true when onDestroy runs, the shared
     * ScanActivityDelegate callbacks are left in place.
     */
    var mSaveInstanceStateFlag = false//判断是否需要销毁

    /**
     * Used only in onResume, where true also resets the zoom after scanning restarts.
     */
    var isContinuousScan = false//默认非连续扫描模式

    override fun createViewModel(): ScanViewModel = ScanViewModel()

    override fun initView() {
        binding.model = model
        binding.activity = this
        binding.scanView.setScanListener(this)
    }

    override fun initData() {
        requestPermission(arrayListOf(Manifest.permission.CAMERA), "此权限用于二维码扫描",
            object : OnRequestPermissionListener {
                override fun onSuccess() {
                    initCarema()
                }
            })
    }

    /**
     * 初始化相机
     */
    fun initCarema() {
        // All three entries use the same color, so the scan line has no color variation.
        val lineColor = listOf(
            resources.getColor(R.color.chat_send_btn),
            resources.getColor(R.color.chat_send_btn),
            resources.getColor(R.color.chat_send_btn))
        val scanBox = binding.scanView.scanBox
        scanBox.setCornerColor(getColor(R.color.chat_send_btn))
        scanBox.setBorderColor(getColor(R.color.chat_send_btn))
        scanBox.setScanLineColor(lineColor)
        scanBox.invisibleFlashLightIcon()
        scanBox.setScanNoticeText("")
    }

    override fun onResume() {
        super.onResume()
        mSaveInstanceStateFlag = false
        binding.scanView.openCamera()
        binding.scanView.startScan()
        if (isContinuousScan) {
            binding.scanView.resetZoom()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.scanView.stopScan()
        binding.scanView.closeCamera()
    }

    override fun onDestroy() {
        binding.scanView.onDestroy()
        super.onDestroy()
        if (mSaveInstanceStateFlag) {
            return
        }
        // ScanActivityDelegate is a process-wide instance, so clearing these delegates keeps them
        // from outliving this screen.
        ScanActivityDelegate.getInstance().setScanResultDelegate(null)
        ScanActivityDelegate.getInstance().setOnClickAlbumDelegate(null)
    }

    override fun initListener() {

    }

    // 扫描成功的回调
    override fun onScanSuccess(result: String?, barcodeFormat: BarcodeFormat?) {
        // Null and empty results are ignored, and the !! below relies on this check.
        if (!StringUtils.isEmpty(result)) {
            toast(result)
            //切割result
            result!!.split("_")
        }
    }

    override fun onOpenCameraError() {
        Log.e("onOpenCameraError", "onOpenCameraError")
        // Closing the screen avoids leaving a scanner with no working camera.
        finish()
    }

    override fun createLayoutId(): Int  = R.layout.activity_scan

}
