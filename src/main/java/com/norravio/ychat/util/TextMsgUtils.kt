/*
 * Converts text typed in an input box into a message string, and renders message text containing
 * emoji names as styled text. getMessage turns the Editable into HTML, strips every tag except br
 * and img, and hands the result to emojiNameToGBK2. That method turns numeric character entities
 * back into characters and passes the other pieces through EmojiManager.emojiMatcher. For display,
 * inputEmoji and emojiText wrap emoji names in img tags for Html.fromHtml with an ImageGetter,
 * while emojiText1 attaches an ImageSpan directly.
 */
package com.norravio.ychat.util

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import com.blankj.utilcode.util.SizeUtils
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.text.Regex

class TextMsgUtils private constructor() {


    fun getMessage(context: Context, text: Editable): String {
        // Html.toHtml wraps paragraphs in tags and writes characters outside ASCII as &#N;
        // entities, which is why tags are stripped here and entities are decoded in
        // emojiNameToGBK2.
        val tempStr = Html.toHtml(text)
        val regEx = "<(?!br|img)[^>]+>"
        val st: String = tempStr.replace(Regex(regEx), "")
        val result = st.trim()
        Log.e("TAG", "结果1: " + result)
        return emojiNameToGBK2(context, result)
    }

    fun emojiNameToGBK2(context: Context, content: String): String {
        var filter = content
        var newFilter = ""
        // Splitting on ";" ends each entity piece. For example, "ab&#20320" becomes "ab" run
        // through emojiMatcher, followed by char 20320. Any other ";" (typed, or ending &lt; and
        // the like) is put back.
        val strArray = filter.split(";")
        var tempNo = -1
        for (i in strArray.indices) {
            var tempStr = strArray[i]
            tempNo = strArray[i].indexOf("&#")
            if (tempNo > -1) {
                if (tempNo > 0) {
                    val tempPStr = tempStr.substring(0, tempNo)
                    newFilter += EmojiManager.getInstance(context).emojiMatcher(tempPStr)
                    tempStr = tempStr.substring(tempNo)
                }
                // The rest of the piece is the decimal code point. Character.toChars returns a
                // surrogate pair for values above FFFF, so an emoji comes back as one character.
                newFilter += String(Character.toChars(tempStr.replace("&#", "").toInt()))
            } else {
                val getEmojiNameGBK: String = EmojiManager.getInstance(context).emojiMatcher(tempStr)

                if (getEmojiNameGBK.isNotEmpty()) {
                    tempStr = getEmojiNameGBK
                }

                newFilter += tempStr
                if (i < strArray.size - 1) newFilter += ";"
            }
        }
        return newFilter
    }


    fun inputEmoji(context: Context, emojiName: String): CharSequence {
        // Html.fromHtml passes the src, the name wrapped in square brackets, to the ImageGetter
        // built with a 22 dp size; for example, smile gives <img src=[smile]>.
        return Html.fromHtml(
            "<img src=[" + emojiName + "]>",
            ImageGetter(context, SizeUtils.dp2px(22f)), null)
    }

    fun emojiText1(context: Context, emojiName: String): SpannableString? {
        // The bounds are set to 19 dp square before the span is made, and the one-character text d
        // only carries the ImageSpan. A null drawable throws at the !! below.
        val drawable = context.getDrawable(EmojiManager.getInstance(context).getEmojiResId(emojiName))
        val widthPix = SizeUtils.dp2px(19f)
        val heightPix = SizeUtils.dp2px(19f)
        drawable?.setBounds(0, 0, widthPix, heightPix)
        val alignmentSpan = ImageSpan(drawable!!)
        val mText = "d"
        val spannableString = SpannableString(mText)
        spannableString.setSpan(alignmentSpan, 0, mText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    // 用 ImageGetter 接口的方式加载表情图片
    fun emojiText(userName: String, context: Context, content: String?, emojiSize: Int): CharSequence {
        var content = content ?: ""
        val emojies = ArrayList<String>()

        //正则表达式 匹配到的 表情是[]
        val pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE) // 不考虑大小写
        val m = pattern.matcher(content)

        while (m.find()) {  //content 会有多种表情
            val emojiName = m.group() // 用 [] 圈起来的表情名字
            // Names are de-duplicated because replace swaps every occurrence at once, and
            // replacing the same name twice would nest a second tag inside the first. For
            // hi[smile][smile] the list holds [smile] once, and content becomes hi<img
            // src=[smile]><img src=[smile]>.
            if (!emojies.contains(emojiName)) {
                emojies.add(emojiName)
            }
        }

        for (i in emojies.indices) {
            val emojiName = emojies[i]
            Log.e("TAG", "表情在结合中所在下标 " + content.indexOf(emojiName))
            //将表情名字 替换成 Html标签内容
            content = content.replace(emojiName, "<img src=$emojiName>")
            Log.e("TAG", "下标：$i  名称：$emojiName   结果：$content ")
        }


        // userName is prepended before parsing, so it is read as HTML too.
        return Html.fromHtml(userName + content, ImageGetter(context, emojiSize), null)
    }


    companion object {

        //单例
        @Volatile
        private var instance: TextMsgUtils? = null

        fun getInstance(): TextMsgUtils {
            return instance ?: TextMsgUtils().also { instance = it }
        }
    }
}
