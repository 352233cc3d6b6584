/*
 * Loads device photos from the media store, newest modified first, into a grid adapter and tracks
 * a numbered multi-selection of at most maxCount items. initAdapter must run before initAlbum,
 * because initAlbum fills the adapter field. A tap either opens the crop screen for one head
 * picture or toggles selection. Selection state lives in two maps keyed by adapter position, and
 * they are kept in step. convertData returns the chosen paths in the order they were picked.
 */
package com.norravio.ychat.ui.main.message.chat.image

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.ui.main.my.user.head.CropPictureActivity
import com.norravio.ychat.util.ImageUtils

class PictureViewModel : BaseViewModel() {

    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    private val STORE_IMAGES = arrayOf(
        MediaStore.Images.Media.DISPLAY_NAME,  //显示的名字
        MediaStore.Images.Media.DATA,  // 数据
        MediaStore.Images.Media.LONGITUDE,  // 经度
        MediaStore.Images.Media._ID,  // id
        MediaStore.Images.Media.BUCKET_ID,  // dir id  目录
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,  // dir name 目录名字
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DATE_ADDED
    )

    /**
     * Checked on each new pick against the size of selectMap.
     */
    var maxCount = 9
    val selectCount = MutableLiveData<Int>()
    /**
     * Maps an adapter position to that image's path.
     */
    val selectMap = HashMap<Int, String>()//选中的照片

    //key为选中的图片的position，value为对应的num
    val selectTextMap = HashMap<Int, Int>()

    /**
     * Builds the adapter and stores it in the adapter field. Binding reads selectTextMap by layout
     * position, so a badge keeps its number when a row is rebound after scrolling.
     */
    fun initAdapter(activity: Activity): BaseQuickAdapter<String, BaseViewHolder> {
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_select_picture) {
            override fun convert(holder: BaseViewHolder, item: String) {
                ImageUtils.load(holder.itemView.context, item, holder.getView(R.id.img))
                // In head-picture mode the whole selection overlay is hidden.
                if (isSelectHead){
                    holder.setGone(R.id.flCheckTag, true)
                }else{
                    if (selectTextMap.containsKey(holder.layoutPosition)) {
                        holder.setVisible(R.id.viewSelectBg, true)
                        holder.setVisible(R.id.tvCount, true)
                        holder.setText(R.id.tvCount, selectTextMap[holder.layoutPosition].toString())
                    } else {
                        holder.setGone(R.id.viewSelectBg, true)
                        holder.setGone(R.id.tvCount, true)
                    }
                }
            }
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val path = baseQuickAdapter.data[i].toString()
            if (isSelectHead){
                startActivity(activity, CropPictureActivity::class.java, Intent().putExtra(CropPictureActivity.EXTRA_PATH_URL, path))
                onFinish(activity)
            }else{
                val viewSelectBg = view.findViewById<View>(R.id.viewSelectBg)
                val tvCount = view.findViewById<TextView>(R.id.tvCount)
                // View lookups use the clicked row's own view.
                if (selectMap.containsKey(i)) {//存在说明当前已选中，需取消选中
                    viewSelectBg.visibility = View.GONE
                    tvCount.visibility = View.GONE
                    selectMap.remove(i)
                    //当前item对应的num
                    val num = selectTextMap[i]!!
                    //判断哪些num大于当前的num，再-1
                    for ((key, value) in selectTextMap) {
                        // Closes the gap in numbering. For example, deselecting number 2 out of 1,
                        // 2, 3 turns 3 into 2, so the badges always run from 1 to n.
                        if (value > num) {
                            selectTextMap[key] = value - 1
                        }
                    }
                    selectTextMap.remove(i)
                    //刷新当前取消选中的条目
                    adapter.notifyItemChanged(i)
                    // Every remaining selected row is redrawn, because any of them may have been
                    // renumbered.
                    for ((key, _) in selectTextMap) {
                        adapter.notifyItemChanged(key)
                    }
                } else {
                    // At the limit the tap is rejected with a toast and no state changes.
                    if (selectMap.size == maxCount) {
                        ToastUtils.showLong("你最多只能选择${maxCount}个图片和视频")
                        return@setOnItemClickListener
                    }
                    viewSelectBg.visibility = View.VISIBLE
                    tvCount.visibility = View.VISIBLE
                    selectMap[i] = path
                    // The new item gets the next number, which equals the selection size after
                    // insertion. For example, the third pick gets 3.
                    selectTextMap[i] = selectMap.size
                    tvCount.text = selectMap.size.toString()
                }
                // Published after both the select and deselect branches, so observers see the
                // current count.
                selectCount.value = selectMap.size
            }
        }
        return adapter
    }

    fun initAlbum(activity: Activity) {
        val pictures = ArrayList<String>()
        val cursor: Cursor = MediaStore.Images.Media.query(
            activity.contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            STORE_IMAGES,
            null,
            MediaStore.Images.Media.DATE_MODIFIED + " desc"
        )
        // Rows come in descending date-modified order; only the file path column is kept, so list
        // positions follow that order.
        while (cursor.moveToNext()) {
            val path: String = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            pictures.add(path)
        }
        cursor.close()
        adapter.setList(pictures)
        adapter.notifyDataSetChanged()
    }

    fun convertData(): ArrayList<String> {
        // Sorting entries by badge number restores pick order. For example, {5→1, 2→2} gives [path
        // at 5, path at 2].
        val sortedMap = selectTextMap.entries.sortedBy { it.value }

        val paths = ArrayList<String>()
        for ((key, value) in sortedMap) {
            paths.add(selectMap[key].toString())
        }
        return paths
    }

    /**
     * When true, a tap opens CropPictureActivity with the path and finishes this screen instead of
     * selecting.
     */
    var isSelectHead = false
}
