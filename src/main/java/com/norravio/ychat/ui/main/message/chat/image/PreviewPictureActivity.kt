/*
 * Shows a list of picture paths, passed in by intent, in a full-size pager above a horizontal
 * thumbnail strip, where the user can mark pictures, edit the current one, and send the marked
 * set. The view model holds the path list, the index-keyed selection map, the current index and
 * several LiveData flags. This activity observes those flags to update the title, the send label,
 * the selection icon, the pager position and full-screen mode. Sending posts an EventBus event and
 * closes. Editing starts EditPictureActivity for a result and puts the returned path in at the
 * current index.
 */
package com.norravio.ychat.ui.main.message.chat.image

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.databinding.ActivityPreviewPictureBinding
import org.greenrobot.eventbus.EventBus

class PreviewPictureActivity : BaseMVVMActivity<ActivityPreviewPictureBinding, PreviewViewModel>() {

    companion object {
        /**
         * Intent key for the ArrayList<String> of picture paths to preview.
         */
        const val ACTION_SELECT_PICTURE = "action_select_picture"
        /**
         * Intent key for the selection limit shown in the send label.
         */
        const val ACTION_MAX_SELECT_COUNT = "action_max_select_count"
        /**
         * Key under which the editor's result intent carries the edited picture's path.
         */
        const val ACTION_EDIT_AFTER_PHOTO_PATH = "action_edit_after_photo_path"
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(binding.toolbar).init()
    }

    override fun createViewModel(): PreviewViewModel {
        return PreviewViewModel()
    }

    override fun initView() {
        binding.activity = this
        binding.model = model
        // The cast fails at runtime if the extra is missing or is not an ArrayList<String>.
        model.list.value = intent.getSerializableExtra(ACTION_SELECT_PICTURE) as ArrayList<String>
        // Without the extra the limit is 1.
        model.maxCount = intent.getIntExtra(ACTION_MAX_SELECT_COUNT, 1)
    }

    override fun initData() {
        binding.viewPager.adapter = model.initPagerAdapter(this)
        // Starts on the first picture, which matches the "1/n" title set when the list changes.
        binding.viewPager.currentItem = 0
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = model.initAdapter(this)
        model.setData()
    }

    override fun initListener() {
        model.list.observe(this, object : Observer<ArrayList<String>> {
            override fun onChanged(list: ArrayList<String>) {
                // The title goes back to the first page whenever the list changes. For example, 5
                // paths show "1/5", and with maxCount 9 the label reads "发送(5/9)" until the
                // selection flag first fires.
                binding.tvTitle.text = "1/${list.size}"
                binding.tvSend.text = "发送(${list.size}/${model.maxCount})"
            }
        })
        model.selectedIndexFlag.observe(this, object : Observer<Int> {
            override fun onChanged(index: Int) {
                // Moves the pager to whatever index the model posts.
                binding.viewPager.currentItem = index
            }
        })
        model.isContainFlag.observe(this, object : Observer<Boolean> {
            override fun onChanged(isContain: Boolean) {
                // The label counts the selection map, not the list. It shows no count when nothing
                // is selected, and 2 selected with a limit of 9 shows "发送(2/9)".
                binding.tvSend.text = if (model.selectMap.size == 0) "发送" else "发送(${model.selectMap.size}/${model.maxCount})"
                if (isContain) {
                    binding.imgSelectTag.setImageResource(R.mipmap.icon_preview_selected)
                } else {
                    binding.imgSelectTag.setImageResource(R.mipmap.icon_unselect)
                }
            }
        })
        // Hides or shows the toolbar, thumbnails and bottom bar for full-screen viewing
        model.isGoneOtherViewFlag.observe(this, object : Observer<Boolean> {
            override fun onChanged(isGone: Boolean) {
                if (isGone) {
                    ImmersionBar.hideStatusBar(this@PreviewPictureActivity.window)
                    // Slides the toolbar up by its own height over 250 ms. fillAfter keeps it at
                    // the end position so it stays off screen instead of snapping back.
                    val animation = TranslateAnimation(0f, 0f, 0f, -(binding.toolbar.height.toFloat()))
                    animation.interpolator = LinearInterpolator()
                    animation.duration = 250
                    animation.fillAfter = true
                    animation.start()
                    binding.toolbar.startAnimation(animation)
                } else {
                    ImmersionBar.showStatusBar(this@PreviewPictureActivity.window)
                    // Reverse slide from one toolbar height above back to the resting position.
                    val animation = TranslateAnimation(0f, 0f, -(binding.toolbar.height.toFloat()), 0f)
                    animation.interpolator = LinearInterpolator()
                    animation.duration = 250
                    animation.fillAfter = true
                    animation.start()
                    binding.toolbar.startAnimation(animation)
                }
                // The thumbnail strip and bottom bar are switched with visibility alone, without
                // animation.
                binding.recyclerView.visibility = if (isGone) View.GONE else View.VISIBLE
                binding.rlBottom.visibility = if (isGone) View.GONE else View.VISIBLE
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Pager positions are zero-based, so position 2 of 4 pictures shows "3/4".
                binding.tvTitle.text = "${position+1}/${model.list.value!!.size}"
                model.updateSelectedBg(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.llSelect.setOnClickListener {
            model.addOrRemove()
            model.isContain()
        }
        binding.tvSend.setOnClickListener {
            // Every selected path is posted in list order; an empty selection posts an empty list.
            val bean = EventBean()
            bean.type = "ACTION_PICTURE_PREVIEW"
            // Keys are list indices, so picking index 3 and then index 1 posts [path1, path3].
            bean.content = ArrayList(model.selectMap.toSortedMap().values)
            EventBus.getDefault().post(bean)
            finish()
        }
        binding.tvEdit.setOnClickListener {
            val intent = Intent(this, EditPictureActivity::class.java)
            // Sends the path of the picture at the model's current index to the editor.
            intent.putExtra("action_edited_picture_url", model.list.value!![model.selectedIndex])
            startActivityForResult(intent, model.REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == model.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val editedUrl = data!!.getStringExtra(ACTION_EDIT_AFTER_PHOTO_PATH).toString()
            // Removing and then inserting at the same index replaces the path while keeping the
            // list length and every other index unchanged.
            model.list.value!!.removeAt(model.selectedIndex)
            model.list.value!!.add(model.selectedIndex, editedUrl)
            // The list was changed in place without notifying observers, so the pager gets a new
            // adapter and returns to the edited page. The edited picture is selected; the others
            // keep their selection.
            binding.viewPager.adapter = model.initPagerAdapter(this)
            binding.viewPager.currentItem = model.selectedIndex
            // The selection map is keyed by list index, so the edited path is stored under its
            // picture's position.
            model.selectMap[model.selectedIndex] = editedUrl
            // Puts the edited path into the thumbnail strip at the same position.
            model.adapter.setData(model.selectedIndex, editedUrl)
        }
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_preview_picture
    }
}
