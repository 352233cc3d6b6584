/*
 * Loads a picture from a file path passed in the intent, shows it in a doodle view sized to the
 * picture's aspect ratio, lets the user draw over it in one of seven swatch colours and undo
 * strokes, then saves a capture of the window as a JPEG and returns the saved path. The view model
 * holds the path, the colour list, the selected swatch index and the doodle on/off flag. Observers
 * on the last two drive the swatch highlighting and the doodle view's colour and editability.
 * initData decodes the file at model.path, so it relies on initView having set it.
 */
package com.norravio.ychat.ui.main.message.chat.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityEditPictureBinding
import com.norravio.ychat.listener.OnEditPictureChangeListener
import com.norravio.ychat.listener.OnUpdateAlbumListener
import com.norravio.ychat.util.ImageUtils
import java.io.File
import java.io.FileOutputStream

class EditPictureActivity : BaseMVVMActivity<ActivityEditPictureBinding, EditViewModel>() {

    override fun initStatusBar() {
        // The base setup runs first, so hiding the status bar here overrides whatever it
        // configured.
        super.initStatusBar()
        ImmersionBar.hideStatusBar(window)
    }

    override fun initView() {
        // Binding the activity, model and colour list lets the layout call methods and read values
        // directly.
        binding.activity = this
        binding.model = model
        binding.colors = model.colorList
        // toString keeps model.path non-null; when the extra is absent the path becomes the text
        // "null".
        model.path = intent.getStringExtra(EditPictureActivity.ACTION_EDITED_PICTURE_URL).toString()
    }

    override fun initData() {
        with(binding){
            //调整状态栏height
            val finishParams = flFinish.layoutParams as ConstraintLayout.LayoutParams
            // Pushing the finish bar down by the status bar height keeps it where it would sit
            // below a visible status bar.
            finishParams.topMargin = ImmersionBar.getStatusBarHeight(this@EditPictureActivity)
            flFinish.layoutParams = finishParams
            //按原图宽高调整比例
            val paramsLayout = doodleView.layoutParams as ConstraintLayout.LayoutParams
            // The bitmap is decoded at full size, and its dimensions set the view ratio before the
            // view receives it.
            val originBitmap = BitmapFactory.decodeFile(model.path)
            val width = originBitmap.width
            val height = originBitmap.height
            // The "W," prefix makes ConstraintLayout derive the width from the height; a 1080x1920
            // picture gives "W,1080:1920", so a view 960 px tall becomes 540 px wide.
            paramsLayout.dimensionRatio = "W," + width + ":" + height
            doodleView.setOriginBitmap(originBitmap)
        }
    }

    override fun initListener() {
        // Each change of the flag, on or off, also resets the selection to index 2 through the
        // view model and highlights the third swatch directly.
        model.isDoodleEditFlag.observe(this, Observer {
            binding.imgDoodle.setImageResource(if (it) R.mipmap.icon_checked_doodle else R.mipmap.icon_uncheck_doodle)
            binding.llDoodleColor.visibility = if (it) View.VISIBLE else View.GONE
            binding.doodleView.setEditable(it)
            model.onSelectedColor(2)
            setSelectedBackgroundAndSize(2)
        })

        // While doodle mode is on, a drawing change hides the finish bar, tool row and palette;
        // onStop shows all three again whatever the flag.
        binding.doodleView.setOnEditPictureChangeListener(object : OnEditPictureChangeListener {
            override fun onChange() {
                if (model.isDoodleEditFlag.value == true) {
                    binding.flFinish.visibility = View.GONE
                    binding.llFunction.visibility = View.GONE
                    binding.llDoodleColor.visibility = View.GONE
                }

            }

            override fun onStop() {
                binding.flFinish.visibility = View.VISIBLE
                binding.llFunction.visibility = View.VISIBLE
                binding.llDoodleColor.visibility = View.VISIBLE
            }

        })

        // The emitted index picks both the colour, for example 4 giving colorList[4], and the
        // swatch, flColor5.
        model.selectedIndex.observe(this, Observer {
            binding.doodleView.setDoodleColor(model.colorList[it])
            // The old swatch is reset before the new one is highlighted, so tapping the selected
            // swatch again keeps it highlighted.
            setUnselectBackgroundAndSize(model.preIndex)
            setSelectedBackgroundAndSize(it)
        })

        //撤销
        binding.imgWithdraw.setOnClickListener {
            binding.doodleView.revertPath()
        }


        //完成
        binding.tvComplete.setOnClickListener {
            // Saving happens on the main thread inside the click handler.
            savePhoto()
        }
    }

    //完成，保存图片
    fun savePhoto() {
        // The drawing cache captures the whole window as currently shown, so the saved image is
        // the screen, not the bitmap held by the doodle view.
        val decorView = window.decorView
        decorView.isDrawingCacheEnabled = true
        decorView.buildDrawingCache()
        val width: Int = ScreenUtils.getScreenWidth()
        val height: Int = ScreenUtils.getScreenHeight()
        // The crop starts at the top-left corner and spans the full screen size reported by
        // ScreenUtils.
        val bitmap = Bitmap.createBitmap(decorView.drawingCache, 0, 0, width, height)
        decorView.destroyDrawingCache()
        // Only the last path segment is kept; "/a/b/img.png" gives "img.png", and a path without a
        // slash gives the whole string because lastIndexOf returns -1.
        val name = model.path.substring(model.path.lastIndexOf("/") + 1, model.path.length)
        // Every save goes into one folder under the external storage root with the source file's
        // name, so saving an edit of the same file again replaces the earlier copy.
        val path: String = Environment.getExternalStorageDirectory().absolutePath +
                "/" + "小Y" + "/" + name
        val destFile = File(path)
        // Only the parent directories are created; the file itself is created by FileOutputStream.
        if (!destFile.exists()) destFile.parentFile.mkdirs()
        try {
            val out = FileOutputStream(path)
            // The output is always JPEG at quality 90, even when the name ends in another
            // extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
            // The result is set and the activity finished only once the album update calls back.
            // On an exception neither happens: the user is told and the screen stays open.
            ImageUtils.updateAlbum(this, destFile.absolutePath,
                    object : OnUpdateAlbumListener {
                        override fun onUpdated(path: String, uri: Uri?) {
                            val intent = Intent()
                            // The caller reads the saved path back from this extra key.
                            intent.putExtra("action_edit_after_photo_path", path)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("保存失败")
        }
    }


    override fun createLayoutId() = R.layout.activity_edit_picture

    override fun createViewModel() = EditViewModel()


    /**
     * Highlights one swatch with the checked background at 19 dp; indexes 0 to 6 map to flColor1
     * to flColor7, and any other index changes nothing.
     */
    fun setSelectedBackgroundAndSize(index: Int) {
        val size = SizeUtils.dp2px(19f)
        when (index) {
            0 -> {
                binding.flColor1.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_checked_bg)
                binding.flColor1.layoutParams.width = size
                binding.flColor1.layoutParams.height = size
            }
            1 -> {
                binding.flColor2.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_checked_bg)
                binding.flColor2.layoutParams.width = size
                binding.flColor2.layoutParams.height = size
            }

            2 -> {
                binding.flColor3.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_checked_bg)
                binding.flColor3.layoutParams.width = size
                binding.flColor3.layoutParams.height = size
            }
            3 -> {
                binding.flColor4.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_checked_bg)
                binding.flColor4.layoutParams.width = size
                binding.flColor4.layoutParams.height = size
            }
            4 -> {
                binding.flColor5.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_checked_bg)
                binding.flColor5.layoutParams.width = size
                binding.flColor5.layoutParams.height = size
            }
            5 -> {
                binding.flColor6.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_checked_bg)
                binding.flColor6.layoutParams.width = size
                binding.flColor6.layoutParams.height = size
            }
            6 -> {
                binding.flColor7.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_checked_bg)
                binding.flColor7.layoutParams.width = size
                binding.flColor7.layoutParams.height = size
            }
        }
    }

    /**
     * Undoes the highlight for one swatch, restoring the default background and 16 dp size, with
     * the same index mapping and no effect outside 0 to 6.
     */
    fun setUnselectBackgroundAndSize(index: Int) {
        val size = SizeUtils.dp2px(16f)
        when (index) {
            0 -> {
                binding.flColor1.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_default_bg)
                binding.flColor1.layoutParams.width = size
                binding.flColor1.layoutParams.height = size
            }
            1 -> {
                binding.flColor2.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_default_bg)
                binding.flColor2.layoutParams.width = size
                binding.flColor2.layoutParams.height = size
            }

            2 -> {
                binding.flColor3.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_default_bg)
                binding.flColor3.layoutParams.width = size
                binding.flColor3.layoutParams.height = size
            }
            3 -> {
                binding.flColor4.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_default_bg)
                binding.flColor4.layoutParams.width = size
                binding.flColor4.layoutParams.height = size
            }
            4 -> {
                binding.flColor5.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_default_bg)
                binding.flColor5.layoutParams.width = size
                binding.flColor5.layoutParams.height = size
            }
            5 -> {
                binding.flColor6.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_default_bg)
                binding.flColor6.layoutParams.width = size
                binding.flColor6.layoutParams.height = size
            }
            6 -> {
                binding.flColor7.background = ContextCompat.getDrawable(this,
                        R.drawable.shape_doodle_select_color_default_bg)
                binding.flColor7.layoutParams.width = size
                binding.flColor7.layoutParams.height = size
            }
        }
    }

    /**
     * Callers put the source picture path under this key, and initView reads it into model.path.
     */
    companion object {
        //修改后的图片地址
        const val ACTION_EDITED_PICTURE_URL = "action_edited_picture_url"
    }
}
