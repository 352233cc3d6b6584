/*
 * Backs the avatar screen in two ways: it shows a bottom sheet for choosing a new picture or
 * saving the current avatar, and it changes the avatar through two network calls. uploadFile sends
 * the image file as Base64 and reads the stored path from the response's "obj" field. It then
 * passes that path, along with the still-open loading dialog, to uploadImgHead, which saves the
 * path as the user's logo and closes the dialog. userHead and userCode must be set by the caller
 * first, because the save action and both requests read them.
 */
package com.norravio.ychat.ui.main.my.user.head

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.MultiGroupMemberDao
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.message.chat.image.SelectPictureActivity
import com.norravio.ychat.util.Base64Util
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import kotlin.concurrent.thread
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

class HeadViewModel : BaseViewModel() {

    var userHead = ""
    var userCode = ""
    val OPEN_CAMERA_CODE = 10005

    /**
     * 更多功能 （查看头像）
     * type = 1 时显示相册选项
     */
    fun onMoreFeatures(activity: Activity, type:Int) {
        AnyLayer.dialog()
            .gravity(Gravity.BOTTOM)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .backgroundDimDefault()
            .contentView(R.layout.dialog_more_features_on_user)
            .bindData(object : Layer.DataBinder {
                override fun bindData(layer: Layer) {
                    // A type of 1 shows both the album option and viewAlbum; any other value, such
                    // as the 2 sent on a long press, hides both.
                    val tvOpenAlbum = layer.getView<TextView>(R.id.tvOpenAlbum)
                    val viewAlbum = layer.getView<View>(R.id.viewAlbum)
                    tvOpenAlbum.visibility = if(1 == type) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    viewAlbum.visibility = if(1 == type) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
            .onClickToDismiss(R.id.tvCancel)
            .onClick(object : Layer.OnClickListener {
                // The sheet is dismissed before acting. The listener is registered only for
                // tvOpenAlbum and tvSave, and tvCancel is handled by onClickToDismiss, so every
                // other click that reaches here is a save.
                override fun onClick(layer: Layer, v: View) {
                    layer.dismiss(true)
                    if (v.id == R.id.tvOpenAlbum) {
                        SelectPictureActivity.launch(activity, 1, true)
                    } else {
                        //保存头像
                        ImageUtils.saveNetworkPathToPhone(activity,userHead)
                    }
                }
            }, R.id.tvOpenAlbum, R.id.tvSave)
            .show()
    }

    /**
     * 修改头像
     * 先上传头像文件 返回path
     */
    fun uploadFile(headPath:String) {

        // This dialog stays open across both requests. It is closed here if the upload fails, or
        // by uploadImgHead once the second request returns.
        val loadingDialog = LoadingDialog.loadingDialog()

        // fileName carries only the extension: "/a/b/head.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1 and the whole path is sent.
        val params = hashMapOf<String, Any>(
            "base64" to Base64Util.imgToBase64String(headPath),
            "fileName" to headPath.substring(headPath.lastIndexOf(".") + 1),
            "userCode" to userCode
        )


        HttpRequest.getInstance().sendFile(params, object : SimpleHttpCallBack<Any> {
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                if (isSuccess) {
                    // The response is serialized back to JSON text and parsed again so that "obj"
                    // can be read whatever type t arrived as. A missing obj becomes the string
                    // "null" through the template.
                    val json = JSON.parseObject(JSON.toJSON(t).toString())
                    val headLogo = "${json.get("obj")}"
                    uploadImgHead(headLogo, headPath, loadingDialog)
                } else {
                    loadingDialog.dismiss()
                }
            }

        })
    }

    /**
     * 修改头像
     */
    fun uploadImgHead(headLogo: String, headPath:String, loadingDialog:DialogLayer) {
        val params = hashMapOf<String, Any>(
            "logo" to headLogo,
            "userCode" to userCode
        )


        HttpRequest.getInstance().updateUserInfo(params, object : SimpleHttpCallBack<String> {
            override fun onCallBack(isSuccess: Boolean, t: String?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                // The dialog is dismissed on both success and failure, which ends the chain that
                // uploadFile started.
                loadingDialog.dismiss()
                if (isSuccess) {
                    // Local user info receives the new logo only after the server has accepted it.
                    UserInfoUtils.updateUserInfo(headLogo, "")
                    //更新群聊天的用户头像
                    thread {
                        ChatInfoDao().updateUserHead(userCode, headLogo)
                        MultiGroupMemberDao().updateUserHead(userCode, headLogo)
                    }
                }
            }

        })
    }

}
