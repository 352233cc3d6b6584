package com.norravio.ychat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.norravio.ychat.listener.OnPasteListener

/**
 * 功能说明：重写onTextContextMenuItem方法，监听粘贴操作
 */
class ChatEditText : AppCompatEditText {
    private var onPasteListener: OnPasteListener? = null

    /**
     * Only the XML constructor exists, and a null context throws.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    fun setOnPasteListener(onPasteListener: OnPasteListener) {
        this.onPasteListener = onPasteListener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The listener runs before super pastes, so the pasted text is not in the field yet when
        // onPaste is called.
        if (id == android.R.id.paste) {
            if (onPasteListener != null) {
                onPasteListener!!.onPaste()
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
