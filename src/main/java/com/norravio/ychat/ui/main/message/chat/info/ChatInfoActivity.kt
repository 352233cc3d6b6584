/*
 * Shows a chat's info screen: group-only header fields, a five-column member grid and the group
 * notice. The ChatList passed under "list_to_info" is stored on the model in initView, and
 * initData reads it, so initView must run first. initData attaches the model's adapter and calls
 * requestData, and the isMore and memberCount LiveData then show or hide the more row and rewrite
 * the title. The EventBus handlers pass member additions and deletions to the model, and they copy
 * group-name and notice edits into both the ChatList and the visible text, switching to the UI
 * thread because subscribers run on the posting thread.
 */
package com.norravio.ychat.ui.main.message.chat.info

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.databinding.ActivityChatInfoBinding
import com.norravio.ychat.util.GridItemDecoration
import org.greenrobot.eventbus.Subscribe

/**
 * 聊天信息界面
 */

@Suppress("UNCHECKED_CAST")
class ChatInfoActivity : BaseMVVMActivity<ActivityChatInfoBinding, ChatInfoViewModel>() {

    override fun createViewModel(): ChatInfoViewModel {
        return ChatInfoViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_chat_info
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
        initEventBus()
        binding.model = model
        binding.activity = this
        // If the extra is missing, this non-null cast throws, so every launcher must supply it.
        model.chatList = intent.getSerializableExtra("list_to_info") as ChatList
    }

    override fun initData() {
        if ("group" == model.chatList.chatObjectType) {
            // A groupMemberCount of 8 gives "聊天信息(8)"; memberCount updates later overwrite this
            // title.
            val title = "聊天信息(" + model.chatList.groupMemberCount + ")"
            binding.tvTitle.text = title
            binding.llGroup.visibility = View.VISIBLE
            binding.llGroupNotice.visibility = View.VISIBLE
            binding.tvGroupName.text = model.chatList.chatObjectName
        }
        binding.rvMember.layoutManager = GridLayoutManager(this, 5)
        // The span of 5 must match the GridLayoutManager, with 15dp spacing converted to pixels.
        binding.rvMember.addItemDecoration(
            GridItemDecoration(
                5,
                SizeUtils.dp2px(15f),
                true,
                true
            )
        )
        binding.rvMember.adapter = model.initAdapter(this)
        model.requestData()
    }

    override fun initListener() {
        model.isMore.observe(this, { show ->
            binding.llMore.visibility = if (show) View.VISIBLE else View.GONE
        })
        model.memberCount.observe(this, {
            // A count of zero or less drops the number from the title.
            binding.tvTitle.text = if (it > 0) "聊天信息($it)" else "聊天信息"
        })
    }

    override fun onResume() {
        super.onResume()
        // The notice is queried again on every resume, not only on the first start.
        model.queryGroupNotice()
    }

    @Subscribe
    fun onAdd(eventBean: EventBean) {
        // Every EventBean reaches each subscriber, so each handler acts only on its own type.
        if ("action_add_group_member" == eventBean.type) {
            // The content is cast to a member list without checking; any other type throws
            // ClassCastException.
            model.addMember(eventBean.content as ArrayList<MultiGroupMember>)
        }
    }

    @Subscribe
    fun onDelete(eventBean: EventBean) {
        if ("action_delete_group_member" == eventBean.type) {
            model.deleteMember(eventBean.content as ArrayList<MultiGroupMember>)
        }
    }

    @Subscribe
    fun onNoticeModifyGroupName(eventBean: EventBean) {
        if ("notice_modify_group_name" == eventBean.type) {
            val chatInfo = eventBean.content as ChatInfo
            // The model's ChatList is updated as well, so later reads of chatList see the new
            // name.
            model.chatList.chatObjectName = chatInfo.chatObjectName
            runOnUiThread {
                binding.tvGroupName.text = chatInfo.chatObjectName
            }
        }
    }

    /**
     * 编辑群聊公告之后
     * 显示群通知内容
     */
    @Subscribe
    fun onModifyGroupNotice(eventBean: EventBean) {
        if ("action_group_notice" == eventBean.type) {
            val chatInfo = eventBean.content as ChatInfo
            // The notice is kept in the ChatList's last-message fields, with its text and type
            // taken from the event's ChatInfo.
            model.chatList.lastMessageContent = chatInfo.messageContent
            model.chatList.lastMessageType = chatInfo.messageType
            runOnUiThread {
                binding.tvNotice.text = chatInfo.messageContent
            }
        }
    }
}
