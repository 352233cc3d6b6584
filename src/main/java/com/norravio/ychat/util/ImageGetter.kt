/*
 * Supplies Html with emoji drawables, looking each img source up as an emoji resource.
 */
package com.norravio.ychat.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html

/**
 * Description :动态加载表情
 */
class ImageGetter(val context: Context ,val emojiSize: Int) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        val emojiResId=EmojiManager.getInstance(context).getEmojiResId(source)
        val drawable=context.getDrawable(emojiResId)
        // Bounds are square at emojiSize so emoji match the surrounding text size.
        drawable?.setBounds(0,0,emojiSize,emojiSize)
        return drawable!!
    }
}
