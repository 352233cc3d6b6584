/*
 * Drives a Camera2 capture for a sign-in photo, from preview to saved file. The screen calls init
 * and startBackgroundThread and gives mSurfaceTextureListener to its TextureView; once the surface
 * is available, openCamera picks the lens, sizes the preview and a JPEG ImageReader, and opens the
 * device. onOpened builds the preview session, which starts a repeating request. lockFocus sends
 * one autofocus trigger, whose completion fires captureStillPicture into the reader, and the
 * reader's listener passes the bytes to savePicture. Camera and image callbacks go to
 * backgroundHandler, which exists only between startBackgroundThread and stopBackgroundThread;
 * picFile must be set before a picture arrives or the lateinit read throws.
 */
package com.norravio.ychat.ui.main.message.visit.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import per.goweii.anylayer.dialog.DialogLayer
import java.io.File
import java.io.FileOutputStream

/**
 * 签到拍照：Camera2 预览到 TextureView，拍照后把图片转正、压缩写入 picFile，再打开 CameraAddressActivity
 * 添加时间地址水印。没有相机的设备上只提示，不打开预览。
 */
class CameraViewModel : BaseViewModel() {

    // 拍照保存的文件
    lateinit var picFile: File

    // 拍照到图片写完之间显示，写完后关闭
    var compressDialog: DialogLayer? = null

    /**
     * Set only by init, so init must run before openCamera, switch or the surface callbacks.
     */
    private lateinit var activity: Activity
    private lateinit var textureView: TextureView

    /**
     * The lens openCamera looks for; switch flips it between back and front.
     */
    private var lensFacing = CameraCharacteristics.LENS_FACING_BACK
    /**
     * Degrees the sensor is mounted at, read for each opened camera and used by savePicture to
     * turn the JPEG upright.
     */
    private var sensorOrientation = 0
    /**
     * Read for each opened camera; while false, openFlash only shows a toast.
     */
    private var flashSupported = false
    /**
     * Applied as torch or off in both the preview and the still requests, so the light stays on
     * through the capture.
     */
    private var flashOn = false
    /**
     * Kept so closeCamera can clear its tint.
     */
    private var flashIcon: ImageView? = null

    /**
     * Each of these stays null until its callback sets it and is cleared again by closeCamera; the
     * methods that need one return early while it is null.
     */
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Holds at most one image (maxImages 1), so each image is closed in the listener before the
     * next capture can be acquired.
     */
    private var imageReader: ImageReader? = null
    /**
     * Null when every preview size is larger than maxArea; the texture buffer then keeps its
     * default size.
     */
    private var previewSize: Size? = null

    /**
     * Looper thread that receives camera, capture and image callbacks off the main thread.
     */
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null

    /**
     * Opening starts only once the surface exists, using the view's size at that moment. Size
     * changes are ignored, and returning true from onSurfaceTextureDestroyed lets the view release
     * the SurfaceTexture itself.
     */
    val mSurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera(width, height)
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        }
    }

    fun init(activity: Activity, textureView: TextureView) {
        this.activity = activity
        this.textureView = textureView
    }

    fun startBackgroundThread() {
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    fun stopBackgroundThread() {
        // quitSafely lets already queued messages run; join then waits for the thread to end. An
        // interrupt is only logged, and the fields are cleared either way.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        backgroundThread = null
        backgroundHandler = null
    }

    /**
     * 打开 lensFacing 方向的相机；CAMERA 权限已由界面申请
     */
    @SuppressLint("MissingPermission")
    fun openCamera(width: Int, height: Int) {
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // The first camera whose LENS_FACING equals lensFacing. When there is none, for
            // example a device without a front camera, a toast is shown and nothing is opened.
            val cameraId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it)
                    .get(CameraCharacteristics.LENS_FACING) == lensFacing
            }
            if (cameraId == null) {
                ToastUtils.showShort("没有可用的相机")
                return
            }
            val characteristics = manager.getCameraCharacteristics(cameraId)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            // The largest JPEG size for the picture, the largest preview size up to the view's
            // area (or 1080p) for the preview.
            val largest = map.getOutputSizes(ImageFormat.JPEG).maxByOrNull { it.width * it.height }!!
            // Only area is compared, not orientation. A 1080x1920 view gives 2,073,600, the same
            // as 1920x1080, so a 1920x1080 preview fits but 2560x1440 does not; a larger view
            // raises the bound to its own area.
            val maxArea = maxOf(width * height, 1920 * 1080)
            previewSize = map.getOutputSizes(SurfaceTexture::class.java)
                .filter { it.width * it.height <= maxArea }
                .maxByOrNull { it.width * it.height }
            // A missing key gives 0, which means no rotation in savePicture.
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            flashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 1)
                .apply {
                    setOnImageAvailableListener({ reader ->
                        val image = reader.acquireNextImage()
                        // For JPEG, plane 0 holds the whole compressed image. Its bytes are copied
                        // out before close, because the buffer is unusable after the image is
                        // closed.
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        image.close()
                        savePicture(bytes)
                    }, backgroundHandler)
                }
            // Opening is asynchronous. onOpened stores the device and builds the preview. A
            // disconnect or error closes the device and clears cameraDevice, so
            // createPreviewSession and captureStillPicture then return early.
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    cameraDevice = camera
                    createPreviewSession()
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    cameraDevice = null
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    cameraDevice = null
                }
            }, backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun createPreviewSession() {
        val camera = cameraDevice ?: return
        // Both the device and the view's surface texture are needed; if either is missing, the
        // method returns without a preview.
        val texture = textureView.surfaceTexture ?: return
        // The buffer size is set before the texture is wrapped in a Surface, so the preview stream
        // uses previewSize.
        previewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
        val surface = Surface(texture)
        try {
            // Kept in a field because updatePreview, lockFocus and captureStillPicture later
            // change this builder and rebuild requests from it.
            previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                addTarget(surface)
                set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
            }
            // Both outputs are declared here because a still request can only target a surface
            // that belongs to the session.
            camera.createCaptureSession(
                listOf(surface, imageReader!!.surface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        // If the camera was closed while the session was being configured, the
                        // session is not stored and no preview starts.
                        if (cameraDevice == null) return
                        captureSession = session
                        updatePreview()
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        ToastUtils.showShort("相机预览失败")
                    }
                }, backgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun updatePreview() {
        // openFlash also calls this. Before the session is configured, the builder or
        // captureSession is null, so a toggle only changes flashOn and takes effect when
        // onConfigured calls this method.
        val builder = previewRequestBuilder ?: return
        builder.set(
            CaptureRequest.FLASH_MODE,
            if (flashOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
        )
        try {
            captureSession?.setRepeatingRequest(builder.build(), null, backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 拍照：先锁定对焦，对焦完成后拍摄静态图片
     */
    fun lockFocus() {
        val session = captureSession
        val builder = previewRequestBuilder
        if (session == null || builder == null) {
            // No camera open: nothing will be taken, so the waiting dialog goes away.
            compressDialog?.dismiss()
            return
        }
        try {
            // START is written into the shared preview builder and is sent here as a single
            // capture, not a repeating one. It stays in the builder until captureStillPicture's
            // callback replaces it.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            session.capture(builder.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult
                ) {
                    // Runs as soon as this one request completes; the AF state in result is not
                    // read.
                    captureStillPicture()
                }
            }, backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            // Nothing will be captured after a failure here, so the waiting dialog is closed.
            compressDialog?.dismiss()
        }
    }

    private fun captureStillPicture() {
        // The camera may have been closed between the focus request and its completion; the method
        // then returns without a picture.
        val camera = cameraDevice ?: return
        val session = captureSession ?: return
        try {
            val builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                // Targets only the reader, so the still frame goes to savePicture and not to the
                // preview surface.
                addTarget(imageReader!!.surface)
                set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
                set(
                    CaptureRequest.FLASH_MODE,
                    if (flashOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
                )
            }
            session.capture(builder.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult
                ) {
                    // Unlocks the focus and goes back to the preview.
                    previewRequestBuilder?.set(
                        CaptureRequest.CONTROL_AF_TRIGGER,
                        CaptureRequest.CONTROL_AF_TRIGGER_CANCEL
                    )
                    // CANCEL is sent once as a single capture. IDLE is then set before
                    // updatePreview restarts the repeating request, so repeated preview frames
                    // neither cancel nor re-trigger focus.
                    try {
                        session.capture(previewRequestBuilder!!.build(), null, backgroundHandler)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                    previewRequestBuilder?.set(
                        CaptureRequest.CONTROL_AF_TRIGGER,
                        CaptureRequest.CONTROL_AF_TRIGGER_IDLE
                    )
                    updatePreview()
                }
            }, backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 图片按传感器方向转正（竖屏拍摄）并压缩写入 picFile，然后打开 CameraAddressActivity
     */
    fun savePicture(bytes: ByteArray) {
        // Runs on the background thread from the reader listener, so decoding and file writing
        // stay off the main thread.
        val source = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val matrix = Matrix()
        // Rotation uses only sensorOrientation. A back sensor at 90 degrees turns a 4000x3000
        // landscape JPEG into a 3000x4000 portrait bitmap; device rotation and front-lens
        // mirroring are not taken into account.
        matrix.postRotate(sensorOrientation.toFloat())
        val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // Overwrites picFile at JPEG quality 80, and use closes the stream even if compress
        // throws.
        FileOutputStream(picFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        // The dialog and the next screen are UI work, so they are posted to the main thread.
        activity.runOnUiThread {
            compressDialog?.dismiss()
            startActivity(
                activity,
                CameraAddressActivity::class.java,
                Intent().putExtra("imgPath", picFile.absolutePath)
            )
        }
    }

    /**
     * 切换前后镜头
     */
    fun switch() {
        lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            CameraCharacteristics.LENS_FACING_FRONT
        } else {
            CameraCharacteristics.LENS_FACING_BACK
        }
        // The old device, session and reader are released before reopening. The texture is already
        // available, so the listener will not fire again and openCamera is called directly with
        // the view's current size.
        closeCamera()
        openCamera(textureView.width, textureView.height)
    }

    /**
     * 开关闪光灯（预览时常亮），打开时图标着黄色
     */
    fun openFlash(icon: ImageView) {
        // Reflects the lens opened last, so after switch it can change.
        if (!flashSupported) {
            ToastUtils.showShort("当前镜头没有闪光灯")
            return
        }
        flashOn = !flashOn
        flashIcon = icon
        // Both states use the same image; the state shows only through the yellow tint.
        icon.setImageResource(R.mipmap.icon_splash_off)
        if (flashOn) icon.setColorFilter(Color.parseColor("#FFC107")) else icon.clearColorFilter()
        updatePreview()
    }

    fun closeCamera() {
        // The session is closed before its device, and the builder is cleared so updatePreview
        // does nothing until a new session is configured.
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        previewRequestBuilder = null
        // The activity puts the icon back to off on pause.
        flashOn = false
        flashIcon?.clearColorFilter()
    }
}
