/*
 * Full-screen viewer that pages through image urls passed in an Intent and opens at a chosen
 * position. launch puts the list and index into extras, and initView reads them back. initData
 * builds a pager adapter that makes one zoomable PhotoView per url, and initListener keeps the
 * "n/total" indicator in step with the selected page. The enter transition is held back in
 * initView and released when a page view is built. Tapping a photo or pressing back leaves through
 * finishAfterTransition. A long press opens the save dialog from BigPicViewModel.
 */
package com.norravio.ychat.ui.main.message.chat.bigPic

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bm.library.PhotoView
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityShowBigPictureBinding
import com.norravio.ychat.util.ImageUtils

class ShowBigPictureActivity :
    BaseMVVMActivity<ActivityShowBigPictureBinding, BigPicViewModel>() {

    /**
     * Requested starting page, taken from the "index" extra, or 0 when the extra is absent.
     */
    private var index: Int = 0

    /**
     * Replaced by the intent's list in initView, so initView must run before initData. The adapter
     * count and the indicator total both read it.
     */
    var imgList = arrayListOf<String>()

    override fun createLayoutId() = R.layout.activity_show_big_picture

    override fun createViewModel() = BigPicViewModel()

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.hideStatusBar(window)
    }

    override fun initView() {
        binding.model = model
        binding.activity = this
        // Waits for the shared-element enter transition until a PhotoView exists; instantiateItem
        // releases it.
        postponeEnterTransition()
        // The unchecked cast throws if the extra is missing or has another type, so callers should
        // open the screen through launch.
        imgList = intent.getSerializableExtra("extra_view_avatar_url") as ArrayList<String>
        index = intent.getIntExtra("index", 0)
    }

    override fun initData() {
        // Always starts as page 1; later text comes only from onPageSelected.
        binding.tvIndicator.text = ("1/${imgList.size}")
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = imgList.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page is its own view, which is also the page key, so isViewFromObject
                // compares by identity and destroyItem removes that same view.
                val photoView = PhotoView(this@ShowBigPictureActivity)

                with(photoView) {
                    setOnClickListener { finishAfterTransition() }
                    transitionName = "showImg"
                    enable()
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageUtils.load(this@ShowBigPictureActivity, imgList[position], this)
                    setOnLongClickListener {
                        // Uses this page's captured position, so the dialog saves the image that
                        // was long-pressed.
                        model.savePicDialog(this@ShowBigPictureActivity,imgList[position])
                        true
                    }
                    startPostponedEnterTransition()
                    container.addView(this)
                }
                return photoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }

            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view == (any)
            }
        }
        // ViewPager clamps an out-of-range index to the first or last page.
        binding.viewPager.setCurrentItem(index)
    }

    override fun initListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Position is zero-based. For example, the third of five images shows "3/5".
                binding.tvIndicator.text = ("${position + 1}/${imgList.size}")
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun onBackPressed() {
        finishAfterTransition()
        super.onBackPressed()
    }

    override fun onDestroy() {
        finishAfterTransition()
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the viewer at the given position in list.
         */
        fun launch(context: Context, list: ArrayList<String>, index: Int) {
            val intent = Intent(context, ShowBigPictureActivity::class.java)
            intent.putExtra("extra_view_avatar_url", list)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }

        /**
         * Same as the other launch, but always starts at the first image.
         */
        fun launch(context: Context, list: ArrayList<String>) {
            val intent = Intent(context, ShowBigPictureActivity::class.java)
            intent.putExtra("extra_view_avatar_url", list)
            intent.putExtra("index", 0)
            context.startActivity(intent)
        }
    }
}
