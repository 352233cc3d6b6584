/*
 * Lets the user place a picture under a fixed crop box and saves the boxed part as a new image.
 * The picture path arrives as an intent extra and is decoded in initData. onWindowFocusChanged
 * then fits and centres the picture and records the crop box offsets left and top. The touch
 * listener pans the ImageView's matrix with one finger and pinch-zooms it with two, using state,
 * isMain and isPointer to tell the modes apart. Tapping tvCrop cuts the box out of the view's
 * drawing cache, writes it as a JPEG, adds it to the album and posts its path on EventBus before
 * closing.
 */
package com.norravio.ychat.ui.main.my.user.head

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.databinding.ActivityCropPictureBinding
import com.norravio.ychat.listener.OnUpdateAlbumListener
import com.norravio.ychat.util.ImageUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt
import org.greenrobot.eventbus.EventBus

class CropPictureActivity : BaseMVVMActivity<ActivityCropPictureBinding, HeadViewModel>() {
    /**
     * Decoded in initData and read by onWindowFocusChanged, so it must be set before the window
     * first gains focus.
     */
    lateinit var cropBitmap: Bitmap
    var path = ""

    var downX = 0f
    var downY = 0f
    /**
     * Mode value for state; state starts at 0, which equals DRAG, so one finger pans from the
     * first touch.
     */
    public var DRAG = 0

    /**
     * Offset of the crop box inside viewLayout, set in onWindowFocusChanged and used by getBitmap
     * as the cut origin.
     */
    var left = 0
    var top = 0

    var oldSpacing = 0f
    /**
     * isMain records an ACTION_UP and isPointer an ACTION_POINTER_UP; once both are true the pinch
     * is over and state returns to DRAG.
     */
    var isMain = false
    var isPointer = false

    var state = 0
    var ZOOM = 1
    private val mid = PointF()

    override fun createViewModel(): HeadViewModel {
        return HeadViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.hideStatusBar(window)
    }


    override fun initView() {
        binding.activity = this
        binding.model = model


        // The string template turns a missing extra into the text "null", so path is never null.
        path = "${intent.getStringExtra(EXTRA_PATH_URL)}"

    }

    override fun initData() {
        val opt = BitmapFactory.Options()
        opt.inMutable = true
        cropBitmap = BitmapFactory.decodeFile(path)
        BitmapFactory.decodeFile(path, opt)
    }

    override fun initListener() {
        binding.imgCrop.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Masking leaves the action code without the pointer index.
                when (event.action and event.actionMasked) {
                    //设置触摸模式

                    //单点触摸
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y

                    }

                    //双点触摸
                    MotionEvent.ACTION_POINTER_DOWN -> {

                        oldSpacing = spacing(event)
                        // If the two fingers land 10 px apart or closer, the mode stays as it was.
                        if (oldSpacing > 10) {
                            isPointer = false
                            isMain = false
                            state = ZOOM
                            midPoint(mid, event)
                        }
                    }
                    //第二个触摸点离开屏幕
                    MotionEvent.ACTION_POINTER_UP -> {
                        // Lifting one finger of a pinch leaves state at ZOOM but sets isPointer,
                        // which blocks the scaling branch, so the picture holds still until the
                        // last finger lifts.
                        isPointer = true
                        if (isPointer && isMain)   //当二个手指同时离开
                        {
                            isPointer = false
                            isMain = false
                            state = DRAG
                            oldSpacing = 1f
                        }
                    }
                    //第一个触摸点离开屏幕执行顺序  5 -> 6 -> 1
                    MotionEvent.ACTION_UP -> {

                        isMain = true
                        if (isPointer && isMain)   //当二个手指同时离开
                        {
                            isPointer = false
                            isMain = false
                            state = DRAG
                            oldSpacing = 1f
                        }
                    }
                    //手指移动

                    MotionEvent.ACTION_MOVE -> {


                        //设置变幻矩形
                        val m = binding.imgCrop.imageMatrix
                        // The view's own matrix is changed in place, and the postInvalidate below
                        // redraws the view so the change shows.
                        if (state == DRAG) {
                            //单点触摸移动
                            m.postTranslate(event.x - downX, event.y - downY)
                            // Storing the last point makes each move shift by its own delta, e.g.
                            // down at x 100, then moves to 130 and 140 shift by 30 and then 10.
                            downX = event.x
                            downY = event.y
                        } else if (state == ZOOM) {
                            // Both flags are cleared on ACTION_POINTER_DOWN, so scaling runs only
                            // while both pinch fingers are still down.
                            if (!isPointer && !isMain) {

                                val newSpacing = spacing(event)
                                // Scale is the ratio against the previous move, e.g. spacing 200
                                // then 300 gives 1.5; storing newSpacing keeps each step relative.
                                val scale = newSpacing / oldSpacing
                                oldSpacing = newSpacing

                                m.postScale(scale, scale, mid.x, mid.y)

                            }
                        }
                    }
                }
                binding.imgCrop.postInvalidate()


                // Consuming every event keeps the later MOVE and UP events coming to this
                // listener.
                return true
            }
        })


        binding.tvCrop.setOnClickListener {
            try {
                //获得截取框内的图片
                val b = getBitmap()
                //保存截取之后的图片
                val out = File(ImageUtils.getImagePath())
                Log.e("测试", "initListener: ${out.absolutePath}")
                val buffStream = BufferedOutputStream(FileOutputStream(out))
                // Any exception here or in getBitmap, such as a crop rectangle reaching outside
                // the cached image, lands in the catch and shows the failure toast.
                b.compress(Bitmap.CompressFormat.JPEG, 90, buffStream)
                buffStream.flush()
                buffStream.close()
                //将该图片插入到图库中
                ImageUtils.updateAlbum(this, out.absolutePath, object : OnUpdateAlbumListener {
                    // The activity closes only when the album update reports back, and the event
                    // carries the saved file's path.
                    override fun onUpdated(path: String, uri: Uri?) {
                        //发布裁剪后头像路径的事件
                        EventBus.getDefault().post(EventBean().apply {
                            this.type = "extra_crop_head_path"
                            this.content = out.absolutePath
                        })
                        finish()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("裁剪失败")
            }
        }
    }

    /**
     * 获取截取出来的图片
     */
    private fun getBitmap(): Bitmap {
        //设置返回绘图缓存
        binding.imgCrop.isDrawingCacheEnabled = true
        binding.imgCrop.buildDrawingCache()
        val border = SizeUtils.dp2px(1f)
        // The cut starts 1 dp past left and top and is the crop box's size, taken from the image
        // as currently panned and zoomed.
        val bitmap = Bitmap.createBitmap(
            binding.imgCrop.drawingCache,
            border + left,
            border + top,
            binding.cropView.width,
            binding.cropView.height
        )
        binding.imgCrop.destroyDrawingCache()
        return bitmap
    }

    /**
     * 获取二个触点间的距离
     */
    private fun spacing(event: MotionEvent): Float {
        // Distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50.
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }


    /**
     * 获取二个触点中的中点
     */
    private fun midPoint(point: PointF, event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        // Kotlin turns this indexed assignment into PointF.set(x, y), e.g. (100,200) and (300,400)
        // give (200,300).
        point[x / 2] = y / 2
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 窗口获得焦点后按截取框大小初始化图片矩阵

        if (hasFocus) {

            //获取图片，缩放到view的大小
            val width = binding.viewLayout.width
            val height = binding.viewLayout.height
            val bitmapWidth = cropBitmap.width
            val bitmapHeight = cropBitmap.height
            val cropWidth = binding.cropView.width
            val cropHeight = binding.cropView.height

            var newWidth: Int //新宽度
            var newHeight: Int //新高度
            var scale: Float

            //缩放图片，以宽高小的边。
            if (bitmapWidth < bitmapHeight) {
                scale = cropWidth * 1.0f / (bitmapWidth * 1.0f)
                newWidth = cropWidth
                newHeight = (scale * bitmapHeight).toInt()


            } else {
                scale = cropHeight * 1.0f / (bitmapHeight * 1.0f)
                newWidth = (scale * bitmapWidth).toInt()
                newHeight = cropHeight
            }

            // The translation centres the scaled picture in viewLayout using integer halves, e.g.
            // a 1080x1920 layout shifts 500x1000 by 290, 460.
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            //宽高中间中点，去除截取框的宽高位置之后的边距的一半
            matrix.postTranslate(((width - newWidth) / 2).toFloat(), ((height - newHeight) / 2).toFloat())
            // With the same numbers the crop box origin is 290, 710.
            left = (width - cropWidth) / 2
            top = (height - cropHeight) / 2
            binding.imgCrop.scaleType = ImageView.ScaleType.MATRIX
            binding.imgCrop.imageMatrix = matrix
            binding.imgCrop.setImageBitmap(cropBitmap)

        }
    }

    companion object {
        /**
         * Intent key under which callers pass the path of the picture to crop.
         */
        const val EXTRA_PATH_URL = "extra_path_url"
    }

    override fun createLayoutId(): Int = R.layout.activity_crop_picture
}
