/*
 * Shows the members of one group in a five-column grid. The group code from the intent goes into
 * ChatMemberViewModel, which creates the grid's adapter and loads the member list. The title shows
 * the member count once the model posts one.
 */
package com.norravio.ychat.ui.main.message.chat.member

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityChatMemberBinding
import com.norravio.ychat.util.GridItemDecoration

class ChatMemberActivity :
    BaseMVVMActivity<ActivityChatMemberBinding, ChatMemberViewModel>() {

    override fun createViewModel(): ChatMemberViewModel {
        return ChatMemberViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_chat_member
    }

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
        binding.model = model
        binding.activity = this
        model.groupCode = intent.getStringExtra("groupCode").toString()
    }

    override fun initData() {
        // The grid uses 5 columns, and the item decoration below is also given 5 with 15 dp
        // spacing. Change both together.
        binding.rvGroup.layoutManager = GridLayoutManager(this, 5)
        binding.rvGroup.addItemDecoration(
            GridItemDecoration(
                5,
                SizeUtils.dp2px(15f),
                true,
                true
            )
        )
        // initAdapter must come before requestData. The response handler writes into the model's
        // lateinit adapter, and reading it unset throws.
        binding.rvGroup.adapter = model.initAdapter()
        model.requestData()
        model.memberCount.observe(this) {
            // memberCount is posted only for a non-empty list, so until then the title stays
            // plain.
            binding.tvTitle.text = if (it > 0) "聊天成员($it)" else "聊天成员"
        }
    }

    override fun initListener() {

    }
}
