/*
 * Emoji picker callbacks: onSelected passes the chosen EmojiBean, and the two clear callbacks
 * carry no data.
 */
package com.norravio.ychat.listener

import com.norravio.ychat.bean.EmojiBean

/**
 * 选择表情
 */
interface OnEmojiChangeListener {

    fun onSelected(emojiBean: EmojiBean)
    fun onClear()
    fun onClearAll()
}
