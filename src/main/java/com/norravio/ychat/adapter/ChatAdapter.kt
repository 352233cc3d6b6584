/*
 * Binds a list of ChatInfo messages into a RecyclerView with one layout per message kind. The
 * delegate's getItemType maps each messageType string to a MESSAGETYPE id, and the addItemType
 * chain pairs each id with its layout, so the library inflates the right layout before convert
 * runs. convert shows or hides the time header from timeMap, which is keyed by adapter position
 * and is only read here, never filled. It then passes the holder to the matching container view's
 * init. Text, image, voice and file rows also get a read-status click handler through
 * showReadPage.
 */
package com.norravio.ychat.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.ui.main.message.chat.readed.MessageReadDetailsActivity
import com.norravio.ychat.view.chat.FileContainerView
import com.norravio.ychat.view.chat.ImageContainerView
import com.norravio.ychat.view.chat.NoticeContainerView
import com.norravio.ychat.view.chat.TextContainerView
import com.norravio.ychat.view.chat.VoiceContainerView
import com.norravio.ychat.view.chat.WithdrawContainerView
import java.util.HashMap

/**
 * activity is kept only for FileContainerView, the one container init here that takes it.
 */
class ChatAdapter(val activity: Activity) : BaseDelegateMultiAdapter<ChatInfo, BaseViewHolder>() {


    /**
     * These values are the view-type ids returned by getItemType, and each one has a layout
     * registered in the addItemType chain below.
     */
    object MESSAGETYPE {
        const val TEXT = 0 //文本消息
        const val IMG = 1 //图片消息
        const val VOICE = 2 //语音消息
        const val FILE = 3 //文件消息
        const val WITHDRAW = 4 //撤回消息
        const val NOTICE = 5 // 通知消息
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ChatInfo>() {
            override fun getItemType(data: List<ChatInfo>, position: Int): Int {
                // The match is exact and case-sensitive, so "Image" or a null type falls to else
                // and is drawn with the text layout.
                return when (data[position].messageType) {
                    "text" -> MESSAGETYPE.TEXT
                    "image" -> MESSAGETYPE.IMG
                    "voice" -> MESSAGETYPE.VOICE
                    "file" -> MESSAGETYPE.FILE
                    "withdraw" -> MESSAGETYPE.WITHDRAW
                    "notice" -> MESSAGETYPE.NOTICE // 通知消息
                    else -> MESSAGETYPE.TEXT

                }
            }
        })
        // The delegate is set on the line before, so getMultiTypeDelegate() is non-null here, and
        // this chain must come after setMultiTypeDelegate.
        getMultiTypeDelegate()!!.addItemType(MESSAGETYPE.TEXT, R.layout.chat_item_text_view)
            .addItemType(MESSAGETYPE.IMG, R.layout.chat_item_img_view)
            .addItemType(MESSAGETYPE.VOICE, R.layout.chat_item_voice_view)
            .addItemType(MESSAGETYPE.FILE, R.layout.chat_item_file_view)
            .addItemType(MESSAGETYPE.WITHDRAW,R.layout.chat_item_withdraw_view)
            .addItemType(MESSAGETYPE.NOTICE, R.layout.chat_item_notice_view) // 通知消息

    }


    //key=Adapter position  value=showTime
    var timeMap = HashMap<Int, String>()

    override fun convert(helper: BaseViewHolder, item: ChatInfo) {
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        // The position is the timeMap key, so if items are inserted or removed without rebuilding
        // the map, the time headers land on the wrong rows.
        val position = helper.layoutPosition
        if (timeMap.containsKey(position)) {
            // Both branches set visibility because holders are reused, and a recycled row would
            // otherwise keep the previous row's time.
            tvTime.visibility = View.VISIBLE
            tvTime.text = timeMap[position]
        } else {
            tvTime.visibility = View.GONE
        }

        // Withdraw and notice rows get no read-status click handler. Only the other types
        // call showReadPage.
        when (item.messageType) {
            "text" -> {
                TextContainerView.ViewContainer.init(helper, item) // 文本消息
                showReadPage(helper, item)
            }
            "withdraw" -> {
                WithdrawContainerView.ViewContainer.init(helper, item)
            }
            "image" -> {
                ImageContainerView.ViewContainer.init(helper, item) //图片消息
                showReadPage(helper, item)
            }
            "voice" -> {
                VoiceContainerView.ViewContainer.init(helper, item) // 语音消息
                showReadPage(helper, item)
            }
            "file" -> {
                FileContainerView.ViewContainer.init(helper, item, activity) // 文件消息
                showReadPage(helper, item)
            }
            "notice" -> {
                NoticeContainerView.ViewContainer.init(helper, item) //通知消息
            }
            else -> {
                // Unknown or missing types have the text layout (see getItemType), so they bind as text
                TextContainerView.ViewContainer.init(helper, item)
                showReadPage(helper, item)
            }
        }
    }



    /**
     * 点击查看已读详情 ，只有"已读"状态 和 会话为"群" 才跳转到消息已读详情页面
     *
     * */
    private fun showReadPage(helper: BaseViewHolder, item: ChatInfo) {
        // The listener is replaced on each bind, so it always refers to the item currently in this
        // holder.
        helper.getView<FrameLayout>(R.id.flMsgStatus).setOnClickListener {
            // The check runs at click time on the item's fields, so a click on a private chat or
            // on a message that is not yet read does nothing.
            if ("read" == item.messageStatus && "group" == item.chatObjectType) {
                MessageReadDetailsActivity.launch(context, item)
            }
        }
    }


}
