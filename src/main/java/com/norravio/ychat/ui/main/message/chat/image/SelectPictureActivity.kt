/*
 * Lets the user pick pictures from a four-column album grid and returns the picked paths as this
 * activity's result. initView copies the launch extras into the model's maxCount and isSelectHead,
 * and it runs before initData, which hides the send button and bottom bar in head-selection mode
 * and then attaches the model's adapter and loads the album. The model's selectCount LiveData sets
 * the label, color and clickability of the send and preview buttons. Results leave only through
 * jumpTo, called either by the send button or by an EventBus event from the preview screen, which
 * is why initEventBus runs first in initView.
 */
package com.norravio.ychat.ui.main.message.chat.image

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.databinding.ActivitySelectPictureBinding
import com.norravio.ychat.util.GridItemDecoration
import org.greenrobot.eventbus.Subscribe

/**
 * 选择图片界面
 *
 * 根据
 * maxCount 选择模式，是单张还是多张
 * isSelectHead 是否是选择头像模式
 */
class SelectPictureActivity : BaseMVVMActivity<ActivitySelectPictureBinding, PictureViewModel>() {

    override fun createViewModel(): PictureViewModel {
        return PictureViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_select_picture
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        initEventBus()
        requestPermission(
            arrayListOf(
                Manifest.permission.CAMERA
            ),
            "此权限用于发送图片，更换头像"
        )
        binding.activity = this
        binding.model = model
        // Without extras, maxCount defaults to 1 and isSelectHead to false; launch(ctx, 9, false)
        // gives nine picks with the send bar visible.
        model.maxCount = intent.getIntExtra(ACTION_SELECT_MAX_COUNT, 1)
        model.isSelectHead = intent.getBooleanExtra(ACTION_SELECT_HEAD, false)
    }

    override fun initData() {
        // In head mode both views are GONE, so the send button cannot be tapped on this screen.
        binding.tvSend.visibility = if (!model.isSelectHead) View.VISIBLE else View.GONE
        binding.rlBottom.visibility = if (!model.isSelectHead) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        // The span of 4 must match the GridLayoutManager above, and the spacing of 1.5dp is
        // converted to pixels first.
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(
                4,
                SizeUtils.dp2px(1.5f),
                false,
                false
            )
        )
        binding.recyclerView.adapter = model.initAdapter(this)
        // Up to 50 off-screen item views stay bound instead of going back to the recycled pool.
        binding.recyclerView.setItemViewCacheSize(50)
        // The album starts loading only after the adapter is attached to the list.
        model.initAlbum(this)
    }

    override fun initListener() {
        model.selectCount.observe(this, {
            // With zero picks both buttons turn grey and cannot be clicked; with 3 picks and
            // maxCount 9 the labels read "发送(3/9)" and "预览(3)".
            if (it == 0) {
                binding.tvSend.isSelected = false
                binding.tvSend.setTextColor(Color.parseColor("#6A6A6A"))
                binding.tvPreview.setTextColor(Color.parseColor("#9D9D9D"))
                binding.tvSend.text = "发送"
                binding.tvPreview.text = "预览"
                binding.tvSend.isClickable = false
                binding.tvPreview.isClickable = false
            } else {
                binding.tvSend.isSelected = true
                binding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvPreview.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvSend.text = "发送($it/${model.maxCount})"
                binding.tvPreview.text = "预览($it)"
                binding.tvSend.isClickable = true
                binding.tvPreview.isClickable = true
            }
        })
        binding.tvPreview.setOnClickListener {
            val mIntent = Intent(this, PreviewPictureActivity::class.java)
            // The key must match what PreviewPictureActivity reads.
            mIntent.putExtra("action_select_picture", model.convertData())
            mIntent.putExtra("action_max_select_count", model.maxCount)
            startActivity(mIntent)
        }
        binding.tvSend.setOnClickListener {
            // Every picked path is returned, in the order picked.
            jumpTo(model.convertData())
        }
    }

    /**
     * The caller receives the first picture path as the result Intent's data URI and every path
     * under PreviewPictureActivity.ACTION_SELECT_PICTURE, and this screen closes.
     */
    fun jumpTo(urls: ArrayList<String>) {
        val intent = Intent()
        // For an empty list, firstOrNull gives null and orEmpty turns it into an empty string, so
        // parsing does not throw.
        intent.data = Uri.parse(urls.firstOrNull().orEmpty())
        intent.putExtra(PreviewPictureActivity.ACTION_SELECT_PICTURE, urls)
        // The result must be set before finish so that it is delivered with the closing activity.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The preview screen posts its chosen paths here. Every EventBean reaches this method, so only
     * the preview type is handled.
     */
    @Subscribe
    fun onPreviewEvent(eventBean: EventBean) {
        if ("ACTION_PICTURE_PREVIEW" == eventBean.type) {
            // content is cast to a list of path strings without checking; any other content type
            // throws ClassCastException.
            jumpTo(eventBean.content as ArrayList<String>)
        }
    }

    companion object {
        /**
         * 是否需要支持选择头像
         */
        const val ACTION_SELECT_HEAD = "action_select_head"

        /**
         * 支持选择的最大个数
         */
        const val ACTION_SELECT_MAX_COUNT = "action_select_max_count"

        /**
         * The values are stored under the companion keys that initView reads back.
         */
        fun launch(context: Context, maxCount: Int, isSelectHead: Boolean) {
            val intent = Intent(context, SelectPictureActivity::class.java)
            intent.putExtra(ACTION_SELECT_MAX_COUNT, maxCount)
            intent.putExtra(ACTION_SELECT_HEAD, isSelectHead)
            context.startActivity(intent)
        }
    }
}
