/*
 * Draws a filled circle, with a colour string and radius taken from the CircleView XML attributes,
 * centred in the size the parent offered in the last measure pass.
 */
package com.norravio.ychat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.norravio.ychat.R

class CircleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    var color = ""
    var radius = 0f
    var paint = Paint()
    var parentWidth = 0f
    var parentHeight = 0f

    init {
        //第一步读取自定义参数
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.CircleView)
        // Color.parseColor in initPaint throws IllegalArgumentException unless this text reads as
        // a colour, so the attribute must be set.
        color = "${typedArray.getString(1)}"
        radius = typedArray.getDimension(0, 0f)
        typedArray.recycle()
        initPaint()
    }

    fun initPaint() {
        paint.isAntiAlias = false //抗锯齿
        paint.color = Color.parseColor(color)
        paint.style = Paint.Style.FILL // 设置实心 空心
    }

    //第二步根据父布局，独自测量了一下自身尺寸未结束
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These are spec sizes, not the measured size; onDraw uses half of each as the centre.
        parentWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        parentHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
    }

    //第三步画自身
    override fun onDraw(canvas: Canvas?) { //透明的画布
        super.onDraw(canvas)
        //圆心的宽，高  半径 画笔
        canvas!!.drawCircle(parentWidth / 2, parentHeight / 2, radius, paint)
    }
}
