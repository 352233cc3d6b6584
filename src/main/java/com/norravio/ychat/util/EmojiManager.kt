package com.norravio.ychat.util

import android.content.Context
import android.text.Editable

/**
 * 表情管理: the emoji of assets/emoji.json, each shown by the drawable named in its icon. In text an
 * emoji is written as its name in brackets, e.g. "[微笑]".
 */
class EmojiManager private constructor(private val context: Context) {

    // "[name]" -> drawable id
    private val emojiResIds = HashMap<String, Int>()

    init {
        val util = AssetsUtil()
        for (emoji in util.parseJson(util.getAssetsJson(context, "emoji.json"))) {
            emojiResIds["[${emoji.name}]"] =
                context.resources.getIdentifier(emoji.icon, "drawable", context.packageName)
        }
    }

    /**
     * Drawable id of the emoji named "[name]". Callers load it unchecked, so an unknown name gets
     * the platform's "?" icon.
     */
    fun getEmojiResId(name: String): Int = emojiResIds[name] ?: android.R.drawable.ic_menu_help

    /**
     * Turns the emoji images of Html.toHtml output (<img src="[name]">) back into their names. Other
     * text passes through.
     */
    fun emojiMatcher(text: String): String = text.replace(IMG_TAG, "$1")

    /**
     * The text of the input as sent: emoji images become their bracketed names.
     */
    fun emojiNameReplaceImgHtml(text: Editable): String =
        TextMsgUtils.getInstance().getMessage(context, text)

    companion object {
        private val IMG_TAG = Regex("<img src=\"?(\\[[^\\]]+\\])\"?>")

        @Volatile
        private var instance: EmojiManager? = null

        fun getInstance(context: Context): EmojiManager =
            instance ?: synchronized(this) {
                instance ?: EmojiManager(context.applicationContext).also { instance = it }
            }
    }
}
