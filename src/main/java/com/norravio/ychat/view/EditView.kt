/*
 * A doodle layer over an image: the host passes a bitmap, which is scaled to the view's width and
 * drawn vertically centred, and while editing is enabled touch strokes are drawn on top. A stroke
 * lives in mTempPath and mTempPaint from ACTION_DOWN to ACTION_UP, then moves into mDoodlePath,
 * which onDraw replays and revertPath trims from the end. Scaling runs from both setOriginBitmap
 * and onSizeChanged and acts only once a bitmap and a non-zero size both exist, so either call
 * order works. The change listener and the bitmap must be set before editing is turned on.
 */
package com.norravio.ychat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.norravio.ychat.listener.OnEditPictureChangeListener

/**
 * 功能说明：涂鸦
 */
class EditView@JvmOverloads constructor(
context: Context,
attrs: AttributeSet? = null,
defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr), LifecycleObserver {
    val TAG = "EditView"

    //  原图
    var mOriginBitmap: Bitmap? = null

    //  当前已经绘制的路径
    private val mDoodlePath: ArrayList<DrawPathBean> = ArrayList()
    private var mTempPath: Path? = null

    //  当前画笔
    private var mPaintColor = Color.RED
    private var mTempPaint: Paint? = null
    private val mPaintWidth: Int = SizeUtils.dp2px(5f)

    //  用于绘制原图的Paint
    var mBitmapPaint: Paint? = null

    //  当前控件宽高
    private var mViewWidth = 0
    private var mViewHeight = 0
    /**
     * View height at the last size change; mViewHeight may later shrink to the scaled image
     * height, while this stays the frame the image is centred in.
     */
    private var screenHeight = 0

    //  是否可以编辑
    private var mIsEditable = false

    //  记录触屏点
    private var mStartX = 0f
    private var mStartY = 0f
    private var mMoveX = 0f
    private var mMoveY = 0f

    init {
        autoBindLifecycle(context)
    }

    /**
     * 第一步
     * 设置从总页面传过来的图片
     */
    fun setOriginBitmap(bitmap: Bitmap) {
        mOriginBitmap = bitmap
        initOriginBitmap()
    }

    /**
     * 第二步
     * 设置初始画笔颜色
     */
    fun setDoodleColor(color: String) {
        // Only strokes started afterwards use this colour, because each stroke copies mPaintColor
        // into its own Paint at ACTION_DOWN.
        mPaintColor = Color.parseColor(color)
    }

    /**
     * 初始化原图
     */
    fun initOriginBitmap() {
        val originBitmap = mOriginBitmap
        if (originBitmap != null && mViewWidth > 0 && mViewHeight > 0) {
            val originBitmapWidth = originBitmap.width
            val originBitmapHeight = originBitmap.height
            // A bitmap already as tall as the view keeps the view height, but it is still
            // stretched to the view width below.
            if (originBitmapHeight == screenHeight) {
                //  如果原图的宽高没有问题，我们不需要重新计算宽高
            } else {
                //  按控件宽度与原图宽度的比例计算图片高度
                val ratio = mViewWidth.toFloat() / originBitmapWidth
                Log.e(TAG, "图片与屏幕的宽度比：$ratio")
                mViewHeight = (originBitmapHeight * ratio).toInt()
                Log.e(TAG, "图片的高度：$mViewHeight")
            }
            //                缩放原图以适应 View 的大小
            mOriginBitmap = Bitmap.createScaledBitmap(originBitmap, mViewWidth, mViewHeight, true)
            mBitmapPaint = Paint(Paint.DITHER_FLAG)
            postInvalidate()
        }
    }

    /**
     *控件的宽高在未发生变化时不会执行该函数
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            mViewWidth = w
            mViewHeight = h
            Log.e(TAG, "控件的宽：$mViewWidth")
            Log.e(TAG, "控件的高：$mViewHeight")
            screenHeight = h
            Log.e(TAG, "屏幕的高：$screenHeight")
            initOriginBitmap()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (mViewHeight > 0 && mViewHeight > 0) {
            //  画底图
            val originBitmap = mOriginBitmap
            if (originBitmap != null) {
                // Continuing the example, (1920 - 1600) / 2 = 160, so the image is drawn from y
                // 160 and sits centred in the view.
                val num = (screenHeight - mViewHeight) / 2
                Log.e(TAG, "画图的top位置：$num")
                canvas!!.drawBitmap(originBitmap, 0f, num.toFloat(), mBitmapPaint)
            }
            //     画涂鸦内容
            drawDoodlePath(canvas!!)
        }
    }

    /**
     * 绘制已经涂鸦的路径
     */
    fun drawDoodlePath(canvas: Canvas) {
        // Finished strokes in the order they were made, then the live stroke on top.
        if (mDoodlePath.isNotEmpty()) {
            for (bean in mDoodlePath) {
                canvas.drawPath(bean.path, bean.paint)
            }
        }
        mTempPath?.let { path ->
            mTempPaint?.let {
                canvas.drawPath(path, it)
            }
        }
    }

    /**
     * 设置涂鸦的可编辑性
     */
    fun setEditable(editable: Boolean) {
        mIsEditable = editable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mIsEditable) {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The listener is lateinit, so it must be set before editing is enabled or the
                    // first touch throws.
                    onEditPictureChangeListener.onChange()//判断页面是否发生了编辑
                    if (isDrawBitmap(event.x, event.y)) {
                        touchDownNormalPath()
                        mStartX = event.x
                        mStartY = event.y
                        drawTo()
                    }
                    // Returning true even for a down outside the image keeps the later events of
                    // the gesture coming here.
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    onEditPictureChangeListener.onChange()//判断页面是否发生了编辑
                    if (isDrawBitmap(event.x, event.y)) {
                        mMoveX = event.x
                        mMoveY = event.y
                        // Points outside the image are skipped, so the line jumps straight to the
                        // next point inside. If the stroke began outside, touchMoveNormalDraw
                        // starts a fresh path at this first point inside.
                        mStartX = mMoveX
                        mStartY = mMoveY
                        touchMoveNormalDraw()
                    }
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    onEditPictureChangeListener.onStop()//判断页面是否发生了编辑
                    // Commits the stroke; a gesture that never touched the image has no path and
                    // adds nothing.
                    mTempPath?.let { path ->
                        mTempPaint?.let { paint ->
                            val pathBean = DrawPathBean(path, paint)
                            mDoodlePath.add(pathBean)
                            mTempPath = null
                            mTempPaint = null
                            postInvalidate()
                        }
                    }
                    return true
                }
                else -> {}
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 点击是否在原图区域内部
     */
    fun isDrawBitmap(x: Float, y: Float): Boolean {
        val originBitmap = mOriginBitmap!!
        // Same centring as onDraw: with screenHeight 1920 and a 1600-tall bitmap the hit band is y
        // 160 to 1760. The !! needs setOriginBitmap to have been called before editing.
        val top: Int = screenHeight / 2 - originBitmap.height / 2
        val bottom: Int = screenHeight / 2 + originBitmap.height / 2
        return x > 0 && x <= mViewWidth && y > top && y <= bottom
    }

    /**
     * 普通画笔
     */
    fun touchDownNormalPath() {
        // A new Paint per stroke keeps finished strokes in their own colour.
        mTempPaint = Paint()
        val paint = mTempPaint!!
        paint.isAntiAlias = true //设置抗锯齿
        paint.color = mPaintColor //设置画笔颜色
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mPaintWidth.toFloat() //设置画笔宽度
        paint.strokeCap = Paint.Cap.ROUND //设置笔触为圆形
        paint.strokeJoin = Paint.Join.ROUND //设置接触点为圆弧处理

        mTempPath = Path()
    }

    /**
     * 确定当前画笔的起始点
     */
    fun drawTo() {
        mTempPath!!.moveTo(mStartX, mStartY)
    }

    /**
     * 绘制普通的画笔
     */
    fun touchMoveNormalDraw() {
        if (mTempPath == null || mTempPaint == null) {
            touchDownNormalPath()
            drawTo()
        }
        mTempPath!!.lineTo(mMoveX, mMoveY)
        postInvalidate()
    }

    /**
     * 撤回一步操作
     */
    fun revertPath() {
        // Removes only the last finished stroke; an empty list changes nothing, and a stroke still
        // being drawn is untouched.
        var num = mDoodlePath.size
        if (num > 0) {
            num -= 1
            mDoodlePath.removeAt(num)
        }
        postInvalidate()
    }

    /**
     * 用于刷新上次画笔是否发生编辑
     */
    private lateinit var onEditPictureChangeListener: OnEditPictureChangeListener
    fun setOnEditPictureChangeListener(listener: OnEditPictureChangeListener) {
        this.onEditPictureChangeListener = listener
    }

    class DrawPathBean(var path: Path, var paint: Paint)

    /**
     * 自动绑定宿主的生命周期
     */
    private fun autoBindLifecycle(context: Context?) {
        if (context == null) {
            return
        }
        /**
         * Both branches register the view as an observer; a context that is neither gets no
         * binding.
         */
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        } else if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

}
