/*
 * Shows an office document inside the screen through the Tencent TBS reader view. initData reads
 * the "url" and "title" extras and shows the title. It then adds a full-size TbsReaderView to the
 * container and asks it with preOpen whether this file type can be shown. If so, it opens the file
 * with a bundle of the path and a temp folder. Otherwise it shows an error dialog that closes the
 * screen. onDestroy stops the reader, so it depends on initData having created it.
 */
package com.norravio.ychat.ui.main.message.chat.office

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.TbsReaderView
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityTbsX5ReadOfficeBinding
import com.norravio.ychat.util.FileUtil
import java.io.File
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.ktx.setContentView

class TbsX5ReadOfficeActivity : BaseMVVMActivity<ActivityTbsX5ReadOfficeBinding, ReadOfficeViewModel>(), TbsReaderView.ReaderCallback {

    lateinit var tbsReaderView: TbsReaderView
    override fun createViewModel(): ReadOfficeViewModel = ReadOfficeViewModel()

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.toolbar).init()
    }

    override fun initListener() {

    }

    override fun initView() {
        binding.activity = this
        binding.model = model

    }


    override fun initData() {
        // A missing extra becomes the text "null" through toString rather than failing here, and
        // is then passed on as the path.
        val filePath = intent.getStringExtra("url").toString()
        val title = intent.getStringExtra("title").toString()

        binding.tvTitle.text = title

        tbsReaderView = TbsReaderView(this, this)
        binding.rlContainer.addView(tbsReaderView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        // The reader is given a folder named temp under external storage as its working directory.
        bundle.putString(
            "tempPath",
            Environment.getExternalStorageDirectory().path + File.separator + "temp"
        )
        var result = tbsReaderView.preOpen(FileUtil.getFileType(filePath), false)
        if (result) {
            tbsReaderView.openFile(bundle)
        } else {
            AnyLayer.dialog()
                .backgroundDimDefault()
                .setContentView(R.layout.dialog_read_office_error)
                .onClick(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, v: View) {
                        layer.dismiss()
                        finish()
                    }
                },
                    R.id.tvCancel,
                    R.id.tvConfirm
                )
                .show()

        }

    }

    override fun onCallBackAction(action: Int?, first: Any?, second: Any?) {

    }

    override fun createLayoutId(): Int = R.layout.activity_tbs_x5_read_office


    override fun onDestroy() {
        super.onDestroy()
        // tbsReaderView is lateinit, so reaching this before initData has created the view throws.
        tbsReaderView.onStop()
    }
}
