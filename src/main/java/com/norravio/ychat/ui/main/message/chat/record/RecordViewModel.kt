/*
 * Supplies the two lists of a chat-record search screen. One list shows category labels, and
 * tapping a label opens the record activity for that category. The other shows search results, and
 * tapping a result opens the chat at the tapped message. Both click handlers read the chatList
 * field, so it must be assigned before any tap. isGroup must be set before initTypeAdapter,
 * because the label list is picked when the adapter is built. queryMessage fetches the text
 * messages of chatObjectCode that match a search string.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.app.Activity
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.adapter.QueryRecordAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.ui.main.message.chat.ChatActivity

class RecordViewModel : BaseViewModel() {

    //是否是群组
    var isGroup = false
    /**
     * These are the label sets for the type list. The group set adds a member entry first. Each
     * label must equal one branch of the click handler, or tapping it does nothing.
     */
    var singleType = arrayListOf<String>("日期", "图片/视频", "文件")
    var groupType = arrayListOf<String>("群成员", "日期", "图片/视频", "文件")

    //search result
    lateinit var adapter: QueryRecordAdapter
    var chatObjectCode: String = ""

    lateinit var chatList: ChatList
    var chatInfoList = arrayListOf<ChatInfo>()

    fun initTypeAdapter(activity: Activity) =
        object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.adapter_record_chat_type,
            if (isGroup) groupType else singleType
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvItem, item)
            }

        }.apply {
            setOnItemClickListener { adapter, view, position ->
                val type = adapter.data[position] as String
                val intent = Intent()
                intent.putExtra("chatList", chatList)
                when (type) {
                    "群成员" -> {
                        startActivity(activity, GroupMemberRecordActivity::class.java,intent)
                    }
                    "日期" -> {
                        startActivity(activity, RecordForDateActivity::class.java,intent)
                    }
                    "图片/视频" -> {
                        startActivity(activity, ImageVideoRecordActivity::class.java,intent)
                    }
                    "文件" -> {
                        startActivity(activity, FileRecordActivity::class.java,intent)
                    }
                }
            }
        }

    fun initContentAdapter(activity: Activity) = QueryRecordAdapter().apply {
        adapter = this
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("chat_list_info", chatList)
            // The tapped position is passed as the index to scroll to within dataList. So
            // chatInfoList must hold the same items, in the same order, as the result adapter.
            intent.putExtra("moveToIndex", position)
            intent.putExtra("dataList", chatInfoList)
            startActivity(activity,ChatActivity::class.java,intent)
        }
    }

    /**
     * 搜索消息
     */
    fun queryMessage(searchResult: String): ArrayList<ChatInfo> {
        val queryList = ChatInfoDao().queryMessageContent(chatObjectCode,"text", searchResult)
        return queryList as ArrayList<ChatInfo>
    }
}
