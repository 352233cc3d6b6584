/*
 * Builds an unread-count badge as a text view at least 18dp square, with centred white 11sp text
 * on a rounded background in the unread colour, which widens as its text grows.
 */
package com.norravio.ychat.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.norravio.ychat.R

/**
 * 未读数角标：白字红底的圆角标，宽度随文字变长（"99+"）
 */
class MyBadgeView : AppCompatTextView {

    /**
     * Delegates to the two-argument constructor, so both ways of creating the badge get the same
     * styling.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val size = SizeUtils.dp2px(18f)
        minWidth = size
        minHeight = size
        gravity = Gravity.CENTER
        includeFontPadding = false
        // Only horizontal padding, so longer text such as "99+" stays clear of the rounded ends
        // while the height stays at its 18dp minimum.
        setPadding(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f), 0)
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.unread_color))
            // The radius is half the 18dp minimum height, so a single digit draws as a circle and
            // wider text as a pill.
            cornerRadius = size / 2f
        }
    }
}
