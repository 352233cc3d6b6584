/*
 * Lets the signed-in user view and change their profile picture, and shows their name and phone.
 * Tapping the head row opens a one-photo album, and the picked photo goes to a square crop.
 * uploadFile sends the cropped file as Base64, and uploadImgHead then saves the returned value as
 * the user's logo and copies it into local chat and group-member records. One loading dialog spans
 * both requests and is dismissed by whichever step ends the chain. onResume refreshes the shown
 * fields from the cached user info.
 */
package com.norravio.ychat.ui.main.my.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.yalantis.ucrop.UCrop
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityMyUserInfoBinding
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.MultiGroupMemberDao
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.my.user.head.LookHeadActivity
import com.norravio.ychat.util.Base64Util
import com.norravio.ychat.util.GlideEngine
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils

import java.io.File

import kotlin.concurrent.thread

import per.goweii.anylayer.dialog.DialogLayer

class MyUserInfoActivity : BaseMVVMActivity<ActivityMyUserInfoBinding, UserViewModel>() {
    //打开相册 拍照 的requestCode
    private val OPEN_CAMERA_CODE = 10005

    // 用户账号 用户头像
    var userCode = ""
    /**
     * Both are set in initData from the cached user info; userCode identifies the user in both
     * upload requests.
     */
    var userHead = ""

    override fun createViewModel(): UserViewModel {
        return UserViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_my_user_info
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // titleBar pads the toolbar by the status bar height so it is not drawn under the bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.toolbar).init()
    }

    override fun initView() {
        // Exposes the view model and this activity to the layout's data binding so its click
        // expressions can call them.
        binding.model = model
        binding.activity = this
    }

    override fun initData() {
        val userInfo = UserInfoUtils.userInfo
        userCode = userInfo.userCode
        userHead = userInfo.logo
    }

    override fun initListener() {
        binding.llUserHead.setOnClickListener { // 打开相册选择一张图片
            // setCount(1) limits the pick to one photo; the result returns to onActivityResult
            // under OPEN_CAMERA_CODE.
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.norravio.ychat.fileprovider").setCount(1)
                .start(OPEN_CAMERA_CODE)
        }

        binding.imgHead.setOnClickListener { startActivity(Intent(this, LookHeadActivity::class.java)) }
    }

    //调用照相机返回图片文件
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (OPEN_CAMERA_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            // 开源库里面自带的单选剪切
            val photos =
                data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
            // Crops the first picked photo to a 1:1 square of at most 200×200 px, written to a new
            // cache file named by the current time in milliseconds so each crop gets its own file.
            val options = UCrop.of(
                photos!![0].uri, Uri.fromFile(
                    File(
                        cacheDir,
                        System.currentTimeMillis().toString() + ".png"
                    )
                )
            ).withAspectRatio(1f, 1f).withMaxResultSize(200, 200)

            // UCrop reports back to onActivityResult with UCrop.REQUEST_CROP, which the next
            // branch handles.
            options.start(this)
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            //剪切完成后拿到
            val resultUri = UCrop.getOutput(data!!)!!
            Log.e("TAG", "onActivityResult: " + resultUri.path)
            // Only a successful crop reaches the upload; a cancelled album or crop matches neither
            // branch and does nothing.
            uploadFile(resultUri.path.toString())

        }
    }

    /**
     * Opens the dialog that uploadImgHead dismisses when the chain continues; here it is dismissed
     * only when the file upload fails.
     */
    private fun uploadFile(headPath: String) {
        val loadingDialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().sendFile(
            HashMap<String, Any?>().apply {
                put("base64", Base64Util.imgToBase64String(headPath))
                // Sends only the text after the last dot, so /cache/123.png gives png; a path with
                // no dot gives the whole path, since -1 + 1 = 0.
                put("fileName", headPath.substring(headPath.lastIndexOf(".", headPath.length, false) + 1))
                put("userCode", userCode)
            }, object : SimpleHttpCallBack<Any> {
                override fun onStart() {
                    super.onStart()
                }

                override fun onCompleted() {
                    super.onCompleted()
                }

                override fun onCallBack(
                    isSuccess: Boolean,
                    t: Any?,
                    e: ApiException?
                ) {
                    super.onCallBack(isSuccess, t, e)
                    if (isSuccess) {
                        // The response is serialized back to JSON to read its obj field, which
                        // becomes the new logo value; the dialog is handed on so it stays up
                        // through the second request.
                        uploadImgHead(
                            JSON.parseObject(JSONObject.toJSON(t).toString()).get("obj")
                                .toString(), headPath, loadingDialog
                        )
                    } else {
                        loadingDialog.dismiss()
                    }
                }
            })
    }

    /**
     * Called only after sendFile succeeds; it stores the uploaded logo value as the user's logo.
     */
    fun uploadImgHead(headLogo: String, headPath: String, loadingDialog: DialogLayer) {
        HttpRequest.getInstance().updateUserInfo(
            HashMap<String, Any?>().apply {
                put("logo", headLogo)
                put("userCode", userCode)
            }, object : SimpleHttpCallBack<String> {
                override fun onStart() {
                    super.onStart()
                }

                override fun onCompleted() {
                    super.onCompleted()
                }

                override fun onCallBack(isSuccess: Boolean, t: String?, e: ApiException?) {
                    super.onCallBack(isSuccess, t, e)
                    // Dismissed before the result is checked, so the dialog closes on both success
                    // and failure.
                    loadingDialog.dismiss()
                    if (isSuccess) {
                        // Shows the local cropped file rather than the server value, so no
                        // download is needed to update the view.
                        ImageUtils.load(this@MyUserInfoActivity, headPath, binding.imgHead)

                        UserInfoUtils.updateUserInfo(headLogo, "")
                        // The two DAO writes run on a background thread so they do not block the
                        // UI; they copy the new logo into the stored chat and group-member rows
                        // for this user.
                        thread {
                            ChatInfoDao().updateUserHead(userCode, headLogo)
                            MultiGroupMemberDao().updateUserHead(userCode, headLogo)
                        }
                    }
                }

            })

    }

    override fun onResume() {
        super.onResume()

        val userInfo = UserInfoUtils.userInfo
        // Runs on each return to the screen, so values changed while it was hidden are shown; the
        // head image comes from the cached logo, not the cropped file.
        ImageUtils.load(this, userInfo.logo, binding.imgHead)
        binding.tvUserName.text = userInfo.name
        binding.tvPhone.text = userInfo.loginName
    }
}
