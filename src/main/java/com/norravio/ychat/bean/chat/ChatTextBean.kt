/*
 * Holds message text plus keyMan strings and EmojiBean entries, and both lists start empty.
 */
package com.norravio.ychat.bean.chat

import com.norravio.ychat.bean.EmojiBean

import java.util.ArrayList

class ChatTextBean {
    var text:String=""
    var keyMan: ArrayList<String> = ArrayList()
    var expression: ArrayList<EmojiBean> = ArrayList()
}
