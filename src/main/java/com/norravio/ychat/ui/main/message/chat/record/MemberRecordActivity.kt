/*
 * Lists chat records in a vertical list for the ChatList and senderCode passed in the intent
 * extras. initView stores both, plus the chat's chatObjectCode, in the shared
 * GroupMemberRecordViewModel. initData attaches the model's record adapter and then starts
 * queryMessageData. The model's noMessage LiveData switches the empty hint on or off.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.databinding.ActivityMemberRecordBinding

class MemberRecordActivity :
    BaseMVVMActivity<ActivityMemberRecordBinding, GroupMemberRecordViewModel>() {
    override fun createViewModel() = GroupMemberRecordViewModel()

    override fun createLayoutId() = R.layout.activity_member_record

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

        model.chatList = intent.extras?.getSerializable("chatList") as ChatList
        // A missing key gives the "" default and missing extras give null, which the elvis turns
        // into "", so senderCode is never null.
        model.senderCode = intent.extras?.getString("senderCode", "") ?: ""
        model.chatObjectCode = model.chatList.chatObjectCode
    }

    override fun initData() {
        binding.rvRecord.layoutManager = LinearLayoutManager(this)
        binding.rvRecord.adapter = model.initRecordAdapter(this)

        // Runs after the adapter is set, so the query's results land in an attached list.
        model.queryMessageData()
    }

    override fun initListener() {

        model.noMessage.observe(this, {
            binding.tvNoMessage.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

}
