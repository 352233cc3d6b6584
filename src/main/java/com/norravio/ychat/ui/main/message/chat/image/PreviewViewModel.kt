/*
 * Holds the state for an image preview screen: a list of image paths, the index currently shown,
 * and a map of the indices marked as selected. Both pager adapters show each image in a zoomable
 * PhotoView, and a tap on it flips isGoneOtherViewFlag. The thumbnail adapter draws a frame on the
 * current index and a mantle over unselected images. list must hold a value before any adapter
 * reads it. initAdapter must run before setData, updateSelectedBg or addOrRemove, because they use
 * the lateinit adapter.
 */
package com.norravio.ychat.ui.main.message.chat.image

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import com.bm.library.PhotoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.util.ImageUtils

class PreviewViewModel : BaseViewModel() {

    var selectedIndex = 0
    val REQUEST_CODE = 1008
    var list = MutableLiveData<ArrayList<String>>()
    var maxCount = 9 //可选择的最大数量
    var selectedIndexFlag = MutableLiveData<Int>()
    /**
     * Keys are positions in list and values are the paths at those positions. A key being present
     * means that image is selected.
     */
    val selectMap = HashMap<Int, String>()
    var isContainFlag = MutableLiveData<Boolean>()
    var isGoneOtherViewFlag = MutableLiveData<Boolean>() //是否隐藏顶部 底部布局

    /**
     * Builds a classic ViewPager adapter that creates a new PhotoView for every page it
     * instantiates.
     */
    fun initPagerAdapter(activity: Activity): PagerAdapter {
        return object : PagerAdapter() {
            override fun getCount(): Int {
                // Throws if list has no value yet.
                return list.value!!.size
            }

            override fun isViewFromObject(view: View, o: Any): Boolean {
                // instantiateItem returns the PhotoView itself as the page key, so comparing by
                // equality is enough.
                return view == o
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView = PhotoView(activity)
                photoView.setOnClickListener {
                    // A null value counts as false, so the first tap posts true.
                    isGoneOtherViewFlag.value = !(isGoneOtherViewFlag.value ?: false) // 显示隐藏其他View
                }
                photoView.setTransitionName("showImg")
                photoView.enable()
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                ImageUtils.load(activity, list.value!![position], photoView)
                container.addView(photoView)
                return photoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // The page key is the PhotoView added in instantiateItem, so this cast holds.
                container.removeView(`object` as View)
            }

        }
    }

    lateinit var pagerAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Stores the adapter in pagerAdapter as well as returning it. Its items come from whoever
     * calls it.
     */
    fun initPager2Adapter(activity: Activity): BaseQuickAdapter<String, BaseViewHolder> {
        pagerAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_pager2_item) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val photoView = holder.getView<PhotoView>(R.id.photoView)
                photoView.enable()
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                ImageUtils.load(activity, item, photoView)
                photoView.setOnClickListener {
                    isGoneOtherViewFlag.value = !(isGoneOtherViewFlag.value ?: false) // 显示隐藏其他View
                }
            }
        }
        return pagerAdapter
    }

    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    fun initAdapter(activity: Activity): BaseQuickAdapter<String, BaseViewHolder> {
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_preview_view) {
            override fun convert(holder: BaseViewHolder, item: String) {
                ImageUtils.load(activity, item, holder.getView<ImageView>(R.id.imgPre))
                // Every row reads selectedIndex and selectMap again when it is bound. This is why
                // each change calls notifyDataSetChanged.
                if (selectedIndex == holder.layoutPosition) {
                    holder.setVisible(R.id.viewFrame, true)
                } else {
                    holder.setGone(R.id.viewFrame, true)
                }
                if (selectMap.containsKey(holder.layoutPosition)) {
                    // Selected images show with no mantle, and unselected ones are covered.
                    holder.setGone(R.id.viewMantle, true)
                } else {
                    holder.setVisible(R.id.viewMantle, true)
                }
            }
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedIndex = position
                this@PreviewViewModel.adapter.notifyDataSetChanged()
                selectedIndexFlag.value = position
            }
        })
        return adapter
    }

    /**
     * Marks every image as selected and rebinds the thumbnails. For example, three paths give keys
     * 0, 1 and 2. Throws if list is null.
     */
    fun setData() {
        val value = list.value
        selectMap.clear()
        var j = 0
        for (string in value!!) {
            selectMap[j] = string
            j++
        }
        adapter.setList(value)
        adapter.notifyDataSetChanged()
    }

    fun updateSelectedBg(index: Int) {
        selectedIndex = index
        adapter.notifyDataSetChanged()
        // Posts whether the newly shown index is selected.
        isContain()
    }

    fun isContain() {
        isContainFlag.value = selectMap.containsKey(selectedIndex)
    }

    fun addOrRemove() {

        // Toggles the selection of the current index. For example, after setData with three
        // images, calling this at index 1 removes key 1, and that thumbnail gets its mantle back.
        if (selectMap.containsKey(selectedIndex)) selectMap.remove(selectedIndex)
        else selectMap[selectedIndex] = list.value!![selectedIndex]
        adapter.notifyDataSetChanged()
    }


}
