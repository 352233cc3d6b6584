/*
 * Drives the message list screen. It builds the chat-list adapter with tap and long-press
 * handlers, fills it from ChatListDao, and shows two AnyLayer popups: one anchored on a row for
 * deletion, and one on the add button for a four-entry menu. initAdapter must run before
 * queryData, because both the handlers and the reload go through the lateinit adapter. Each
 * popup's layer is kept in a field that its content view's click handlers read when tapped, so
 * they dismiss the layer that was shown. Deleting an entry removes it through the DAO and then
 * reloads the whole list.
 */
package com.norravio.ychat.ui.main.message

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.norravio.ychat.R
import com.norravio.ychat.adapter.ChatListAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.ui.main.message.chat.ChatActivity
import com.norravio.ychat.ui.main.message.group.create.CreateGroupActivity
import com.norravio.ychat.ui.main.message.scan.ScanActivity
import com.norravio.ychat.ui.main.message.visit.VisitActivity
import com.norravio.ychat.ui.main.work.webview.WebViewActivity
import com.norravio.ychat.util.getView
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer
import per.goweii.anylayer.utils.AnimatorHelper

class MessageViewModel : BaseViewModel() {

    lateinit var adapter: ChatListAdapter
    /**
     * Reassigned on every long press; the delete button in the row popup dismisses whatever layer
     * this holds at the moment it is tapped.
     */
    private var deletePopupLayer: DialogLayer? = null
    /**
     * Holds the add-button menu layer so that each menu entry can dismiss it before navigating.
     */
    private var popupLayer: DialogLayer? = null

    fun initAdapter(activity: Activity): ChatListAdapter {
        adapter = ChatListAdapter()

        // Registers rlItem as a child click view on every row; the long-press popup is anchored on
        // this same view.
        adapter.addChildClickViewIds(R.id.rlItem)
        adapter.setOnItemClickListener(
            OnItemClickListener { adapter, view, position ->
                val intent = Intent()
                // The tapped row's ChatList is passed whole to ChatActivity as the chat_list_info
                // extra.
                val chatList = adapter.data[position] as ChatList
                intent.putExtra("chat_list_info", chatList)
                startActivity(activity, ChatActivity::class.java, intent)
            })

        adapter.setOnItemLongClickListener(
            OnItemLongClickListener { adapter, view, position ->
                val chatList = adapter.data[position] as ChatList
                // The content view is built before this assignment, but its delete handler reads
                // deletePopupLayer only when tapped, so it dismisses this layer. The popup opens
                // below the row, right-aligned and shifted 50dp left and 10dp up. A touch outside
                // dismisses it and is not passed through.
                deletePopupLayer = AnyLayer.popup(
                    adapter.getViewByPosition(position, R.id.rlItem)!!
                )
                    .align(
                        PopupLayer.Align.Direction.VERTICAL,
                        PopupLayer.Align.Horizontal.ALIGN_RIGHT,
                        PopupLayer.Align.Vertical.BELOW, true
                    )
                    .offsetXdp(-50f).offsetYdp(-10f)
                    .outsideTouchedToDismiss(true)
                    .outsideInterceptTouchEvent(true)
                    .contentView(createDeleteMessageView(activity, chatList))
                    .contentAnimator(object : Layer.AnimatorCreator {
                        override fun createInAnimator(content: View): Animator? {
                            return AnimatorHelper.createDelayedZoomInAnim(content, 1f, 0f)
                        }

                        override fun createOutAnimator(content: View): Animator? {
                            return AnimatorHelper.createDelayedZoomOutAnim(content, 1f, 0f)
                        }
                    })
                deletePopupLayer?.show()
                // Marks the long press as handled.
                true
            })
        return adapter
    }

    fun queryData() {
        // Replaces the adapter's whole list with every row from the DAO, in the order
        // queryAllSortDesc returns them.
        adapter.setList(ChatListDao().queryAllSortDesc())
        adapter.notifyDataSetChanged()
    }

    fun addGroup(activity: Activity) {

        // Anchored on the activity's imgAdd view, so that view must exist in its layout; the menu
        // opens below it, right-aligned, and closes on an outside touch.
        popupLayer = AnyLayer.popup(activity.findViewById(R.id.imgAdd))
            .align(
                PopupLayer.Align.Direction.VERTICAL,
                PopupLayer.Align.Horizontal.ALIGN_RIGHT,
                PopupLayer.Align.Vertical.BELOW, true
            )
            .outsideTouchedToDismiss(true)
            .outsideInterceptTouchEvent(true)
            .contentView(createView(activity))
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(content: View): Animator? {
                    return AnimatorHelper.createDelayedZoomInAnim(content, 1f, 0f)
                }

                override fun createOutAnimator(content: View): Animator? {
                    return AnimatorHelper.createDelayedZoomOutAnim(content, 1f, 0f)
                }
            })
        popupLayer?.show()
    }

    private fun createView(activity: Activity): View {
        // Each of the four entries dismisses the menu first and then opens its own screen.
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_meun, null)
        getView<LinearLayout>(view, R.id.llCreateGroup).setOnClickListener {
            popupLayer?.dismiss()
            startActivity(activity, CreateGroupActivity::class.java)

        }
        getView<LinearLayout>(view, R.id.llScanQrcode).setOnClickListener {
            popupLayer?.dismiss()
            startActivity(activity, ScanActivity::class.java)
        }
        getView<LinearLayout>(view, R.id.llSign).setOnClickListener {
            popupLayer?.dismiss()
            startActivity(activity, VisitActivity::class.java)
        }
        getView<LinearLayout>(view, R.id.llHelp).setOnClickListener {
            popupLayer?.dismiss()
            WebViewActivity.launch(activity)
        }

        return view
    }

    private fun createDeleteMessageView(activity: Activity, chatList: ChatList): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.delete_message_list, null)
        getView<TextView>(view, R.id.tvDelete).setOnClickListener {
            deletePopupLayer?.dismiss()
            // Deletes by the entry's lastMessageTransactionId, then reloads the full list from the
            // DAO so the removed row disappears.
            ChatListDao().deleteChatMessage(chatList.lastMessageTransactionId)
            queryData()
        }

        return view
    }
}
