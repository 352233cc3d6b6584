/*
 * Shows the image and video messages of one chat in a four-column grid, with a hint when there are
 * none. initView copies the ChatList from the "chatList" extra and its chatObjectCode into the
 * GroupMemberRecordViewModel, which the layout binding also receives. initData then builds the
 * grid, attaches the model's adapter and starts the query, so the model must hold the chat before
 * it runs. The model's noMessage LiveData then shows or hides the empty hint.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.databinding.ActivityImageVideoRecordBinding
import com.norravio.ychat.util.GridItemDecoration

class ImageVideoRecordActivity :
    BaseMVVMActivity<ActivityImageVideoRecordBinding, GroupMemberRecordViewModel>() {

    override fun createViewModel() = GroupMemberRecordViewModel()

    override fun createLayoutId() = R.layout.activity_image_video_record

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        binding.activity = this
        binding.model = model

        // If the extra is missing, the safe call yields null and the cast to the non-null ChatList
        // throws, as it does for any other type.
        model.chatList = intent.extras?.getSerializable("chatList") as ChatList
        model.chatObjectCode = model.chatList.chatObjectCode
    }

    override fun initData() {
        // The span count 4 is repeated as the first argument of GridItemDecoration, so both should
        // change together.
        binding.rvMessage.layoutManager = GridLayoutManager(this, 4)
        binding.rvMessage.addItemDecoration(
            GridItemDecoration(
                4, SizeUtils.dp2px(
                    10f
                ), true, true
            )
        )
        // The adapter is attached before the query starts, so results loaded by the model have a
        // view to fill.
        binding.rvMessage.adapter = model.initImageVideoAdapter(this)

        model.queryImageVideoMessage()
    }

    override fun initListener() {
        model.noMessage.observe(this, {
            binding.tvNoMessage.visibility = if (it) View.VISIBLE else View.GONE
        })
    }
}
