package com.norravio.ychat.ui.main.message

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMFragment
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.databinding.FragmentMessageBinding
import com.norravio.ychat.ui.main.message.chat.ChatActivity
import org.greenrobot.eventbus.Subscribe

/**
 * 消息：会话列表。Also opens the chats asked for from the address book, the group list and the
 * user details screen.
 */
class MessageFragment : BaseMVVMFragment<FragmentMessageBinding, MessageViewModel>() {
    override fun createViewModel(): MessageViewModel {
        return MessageViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initView() {
        ImmersionBar.with(requireActivity()).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        binding.model = model
        binding.activity = requireActivity()
        intiEventBus()
    }

    override fun initData() {
        binding.rvMsg.layoutManager = LinearLayoutManager(requireActivity())
        // initAdapter must run before queryData, which uses the adapter it assigns.
        binding.rvMsg.adapter = model.initAdapter(requireActivity())
    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each return, so reads and new messages from the chat screen show.
        model.queryData()
    }

    /**
     * Opens the chat with the given target, creating its chat list row when there is none yet.
     */
    @Subscribe
    fun onStartChat(event: EventBean) {
        val chatList = when {
            "jump_to_message_start_chat" == event.type && "group" == event.targetType -> {
                val multiGroup = event.content as MultiGroup
                ChatListDao().queryIsExistByUserCode(multiGroup.groupCode)
                    ?: ChatListDao().createAndSaveChatList("group", null, multiGroup)
            }
            "jump_to_message_start_chat" == event.type ||
                    ("action_chat_finish" == event.type && event.content is ChatList) -> {
                val target = event.content as ChatList
                ChatListDao().queryIsExistByUserCode(target.chatObjectCode)
                    ?: ChatListDao().createAndSaveChatList("single", target, null)
            }
            else -> return
        }
        val activity = activity ?: return
        model.startActivity(
            activity,
            ChatActivity::class.java,
            Intent().putExtra("chat_list_info", chatList)
        )
    }

    /**
     * List, network and receiving state; the events may come from the IM thread.
     */
    @Subscribe
    fun onListEvent(event: EventBean) {
        activity?.runOnUiThread {
            when (event.type) {
                "update_last_message", "event_badge", "clear_record_update_chat_list",
                "action_delete_message_update_list", "update_message_for_received_message" -> model.queryData()
                "connect" -> binding.llNetwork.visibility = View.GONE
                "disConnect" -> binding.llNetwork.visibility = View.VISIBLE
                "update_message_connection_status_start" -> binding.viewTag.visibility = View.VISIBLE
                "update_message_connection_status_end" -> binding.viewTag.visibility = View.GONE
            }
        }
    }
}
