/*
 * Shows a bottom dialog that offers to save one network image to the phone. It reuses a shared
 * layout whose album row is hidden. The viewer's long press calls savePicDialog with the url of
 * the pressed page. Tapping save passes that url to ImageUtils.saveNetworkPathToPhone and then
 * closes the dialog; tapping cancel only closes it.
 */
package com.norravio.ychat.ui.main.message.chat.bigPic

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.util.ImageUtils
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

class BigPicViewModel : BaseViewModel() {


    /**
     * The click listener keeps the context and url and uses them only when save is tapped.
     */
    fun savePicDialog(context: Context,url:String){
        AnyLayer.dialog()
            .gravity(Gravity.BOTTOM)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .backgroundDimDefault()
            .contentView(R.layout.dialog_more_features_on_user)
            .bindData(object : Layer.DataBinder {
                override fun bindData(layer: Layer) {
                    // The shared layout also has an album entry, which this dialog does not offer
                    val tvAlbum = layer.getView<TextView>(R.id.tvOpenAlbum)
                    val viewAlbum = layer.getView<View>(R.id.viewAlbum)
                    tvAlbum.visibility = View.GONE
                    viewAlbum.visibility = View.GONE
                }
            })
            .onClickToDismiss(R.id.tvCancel)
            .onClick(object : Layer.OnClickListener {
                override fun onClick(layer: Layer, view: View) {
                    // Only tvSave is registered for this listener, so any click that reaches here
                    // means save, and no view check is needed.
                    ImageUtils.saveNetworkPathToPhone(context,url)
                    layer.dismiss(true)
                }
            },R.id.tvSave)
            .show()
    }
}
