/*
 * Collects details for a new merchant. It stores the current user's code on AddMerchantViewModel
 * and starts location once location permission is granted. It shows whatever URI merchantHead
 * holds as the avatar. Picking the avatar takes two activity results in turn: the EasyPhotos
 * result (model.OPEN_CAMERA_CODE) starts a UCrop square crop into the cache dir. The crop result
 * then gives a file path to model.uploadFile.
 */
package com.norravio.ychat.ui.main.message.visit.merchant

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.yalantis.ucrop.UCrop
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityAddMerchantBinding
import com.norravio.ychat.listener.OnRequestPermissionListener
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.UserInfoUtils
import java.io.File

class AddMerchantActivity : BaseMVVMActivity<ActivityAddMerchantBinding, AddMerchantViewModel>() {
    override fun createLayoutId(): Int {
        return R.layout.activity_add_merchant
    }

    override fun createViewModel(): AddMerchantViewModel {
        return AddMerchantViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        binding.activity = this
        binding.model = model
    }

    override fun initData() {
        val userBean = UserInfoUtils.getUserInfo()
        // userCode is set before location starts, so the model has it for later calls.
        model.userCode = userBean.userCode
        requestPermission(
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            "此权限用于获取手机的当前地址",
            object : OnRequestPermissionListener {
                override fun onSuccess() {
                    // Location starts only if both coarse and fine permissions are granted.
                    model.startLocation(this@AddMerchantActivity)
                }
            })
    }

    override fun initListener() {
        model.merchantHead.observe(this, {
            // Each new merchantHead value is turned into a string and loaded into imgHead.
            ImageUtils.load(this, it.toString(), binding.imgHead)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result fails the RESULT_OK check, so neither branch runs.
        if (model.OPEN_CAMERA_CODE == requestCode && resultCode == RESULT_OK) {
            // Only the first selected photo is cropped, and a null intent or list throws here.
            val photos = data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
            UCrop.of(
                photos!![0].uri,
                Uri.fromFile(File(cacheDir, "${System.currentTimeMillis()}.png"))
            )
                .withAspectRatio(1F, 1F)
                .withMaxResultSize(200, 200)
                .start(this)
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            val resultUri = UCrop.getOutput(data!!)
            Log.e("TAG", "onActivityResult: " + resultUri!!.path)
            // The crop's local file path, not its URI, is what gets uploaded.
            model.uploadFile(resultUri.path.toString())
        }
    }
}
