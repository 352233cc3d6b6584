package com.norravio.ychat.util

import com.norravio.ychat.R
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.ktx.setContentView

/**
 * Shows a modal loading dialog that neither an outside touch nor the back key can close, and
 * returns the layer so the caller can dismiss it.
 */
object LoadingDialog {
    fun loadingDialog(): DialogLayer {
        val layer = AnyLayer.dialog()
        layer.cancelableOnTouchOutside(false)
            .setContentView(R.layout.dialog_loading)
            .cancelableOnKeyBack(false)
            .show()
        return layer
    }


}
