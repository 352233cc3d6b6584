/*
 * Shows an agreement dialog that cannot be dismissed by tapping outside or pressing back, and
 * reports the user's answer through two LiveData flags. useAttention fills the dialog text from
 * two strings, each with one clickable span added by getUrlSpan. A tap on a span opens
 * AuditAgreeActivity. The yes and no buttons set agreeFlag or noFlag, which WelcomeActivity
 * observes.
 */
package com.norravio.ychat.ui.welcome

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.ui.main.my.set.about.AuditAgreeActivity
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class WelcomeViewModel: BaseViewModel() {

    /**
     * Both flags are only ever set to true, so observers react to the fact that a value was set,
     * not to the value itself.
     */
    var agreeFlag = MutableLiveData<Boolean>()
    var noFlag = MutableLiveData<Boolean>()

    @SuppressLint("ResourceType")
    fun useAttention(context: Context) {
        AnyLayer.dialog()
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentView(R.layout.item_read_agree)
            .bindData { layer ->
                val tvContent: TextView? = layer!!.getView(R.id.tvContent)
                // Indexes 12 to 20, end excluded, cover the bracketed title in content1.
                val first =
                    getUrlSpan(context, content1, 12, 20, 1)
                // Indexes 0 to 6 cover the six characters of the bracketed title that opens
                // content2.
                val second =
                    getUrlSpan(context, content2, 0, 6, 2)
                // append changes first in place and shifts second's span by content1's 21
                // characters, to 21 to 27.
                tvContent?.text = first.append(second)
                // ClickableSpan only receives taps when a LinkMovementMethod is set.
                tvContent?.movementMethod = LinkMovementMethod.getInstance()
            }
            .onClick({ layer: Layer, view: View ->

                when (view.id) {
                    // Only yes and no are registered for clicks, so else means no.
                    R.id.yes -> {
                        agreeFlag.value = true
                    }
                    else -> {
                        noFlag.value = true
                    }
                }
            }, R.id.yes, R.id.no)
            .show()

    }

    var content1: String =
        "欢迎使用百鸣！我们将通过《用户服务协议》和"
    var content2: String =
        "《隐私政策》，帮助你了解我们为你提供的服务，及收集、处理个人信息的方式。"

    private fun getUrlSpan(
        context: Context,
        content: String,
        start: Int,
        end: Int,
        type: Int
    ): SpannableStringBuilder {
        val style = SpannableStringBuilder(content)
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span, but text added at
        // the end does not.
        style.setSpan(MyUrlSpan(type, context), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return style
    }

    class MyUrlSpan(val type: Int, val context: Context) :
        ClickableSpan() {

        /**
         * The link is drawn in a fixed colour with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 设置文字颜色
            ds.color = Color.parseColor("#074B8A")
            // 去掉下划线
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // Type 1 opens AuditAgreeActivity with "1", and any other type opens it with "2".
            if (1 == type) {
                AuditAgreeActivity.launch(context,"1")
            } else {
                AuditAgreeActivity.launch(context,"2")
            }
        }

    }
}
