/*
 * Draws a ring-shaped progress indicator. Callers set the maximum, then call setProgressNum, which
 * turns progress into a swept angle and either applies it at once or animates to it. onDraw paints
 * a full grey ring with a coloured arc of that angle over it.
 */
package com.norravio.ychat.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.norravio.ychat.R

/**
 * 文件上传/下载的圆形进度条：灰色底环上按 进度/最大值 画出蓝色圆弧
 */
class CircleBarView : View {
    /**
     * Until setMaxNum is called, progress is read against 100.
     */
    private var maxNum = 100L
    private var progressNum = 0L
    // Swept angle drawn now, 0..360
    private var sweepAngle = 0f
    private var animator: ValueAnimator? = null

    /**
     * A 3dp stroke is centred on the arc's path, so onDraw insets the rect by half of it.
     */
    private val barWidth = SizeUtils.dp2px(3f).toFloat()
    private val rect = RectF()
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        color = Color.parseColor("#DDDDDD")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        progressPaint.color = ContextCompat.getColor(context, R.color.chat_send_btn)
    }

    /**
     * 设置最大值（文件总字节数）
     */
    fun setMaxNum(max: Long) {
        maxNum = max
    }

    /**
     * 设置当前进度；time 为动画时长（毫秒），0 时立即刷新
     */
    fun setProgressNum(progress: Long, time: Int) {
        progressNum = progress
        // Example: with a maximum of 2000, a progress of 500 gives 90 degrees. Values below 0 or
        // above the maximum are clamped, and a maximum of 0 or less gives 0.
        val target = if (maxNum > 0) 360f * progressNum.coerceIn(0L, maxNum) / maxNum else 0f
        // Any running animation is cancelled first so two animators don't write sweepAngle, and
        // the new one starts from the angle shown now.
        animator?.cancel()
        if (time <= 0) {
            sweepAngle = target
            invalidate()
        } else {
            animator = ValueAnimator.ofFloat(sweepAngle, target).apply {
                duration = time.toLong()
                addUpdateListener {
                    sweepAngle = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The largest square that fits inside the padding, centred in whichever direction has room
        // left over.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + barWidth / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + barWidth / 2
        // Insetting by half the stroke on each side keeps the whole ring inside the square; for
        // example, a 100px square with a 9px stroke gives a 91px rect starting 4.5px in.
        rect.set(left, top, left + size - barWidth, top + size - barWidth)
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        // Starts at 12 o'clock and runs clockwise
        canvas.drawArc(rect, -90f, sweepAngle, false, progressPaint)
    }
}
