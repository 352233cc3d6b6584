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
        // The listener inserts the pasted text itself (emoji names as images), so the plain paste
        // is skipped; otherwise the text would go in twice.
        if (id == android.R.id.paste) {
            if (onPasteListener != null) {
                onPasteListener!!.onPaste()
                return true
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
