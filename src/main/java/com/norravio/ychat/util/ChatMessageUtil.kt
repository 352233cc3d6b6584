/*
 * Builds the long-press popup for one chat message, with copy, withdraw and delete actions, and
 * composes the withdraw packet sent over TCP. showDialog anchors the popup above the message view,
 * aligned left for received messages and right for sent ones, and fills it from createView. The
 * click handlers close it through popupLayer, so showDialog must assign it before any handler can
 * run. Withdraw and delete change the stored message through ChatInfoDao, update the chat list
 * through ChatListDao when the message is the latest for its chat object, and then notify the
 * screens through NoticeYChatUI.
 */
package com.norravio.ychat.util

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.norravio.ychat.R
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.ChatMessage
import com.norravio.ychat.bean.chat.ChatTextBean
import com.norravio.ychat.bean.chat.NetDataGram
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.ui.main.message.chat.info.ChatUserDetailsActivity
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer
import per.goweii.anylayer.utils.AnimatorHelper

class ChatMessageUtil {
    /**
     * 消息操作弹窗
     */
    private lateinit var popupLayer: DialogLayer
    fun showDialog(view: View, context: Context, chatInfo: ChatInfo) {
        popupLayer = AnyLayer.popup(view)
            .align(
                PopupLayer.Align.Direction.VERTICAL,
                if ("receive" == chatInfo.transType) PopupLayer.Align.Horizontal.ALIGN_LEFT else PopupLayer.Align.Horizontal.ALIGN_RIGHT,
                PopupLayer.Align.Vertical.ABOVE,
                true
            )
            .offsetXdp(deviation(chatInfo))
            .outsideTouchedToDismiss(true)
            .outsideInterceptTouchEvent(false)
            .contentView(createView(context, chatInfo))
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(content: View): Animator {
                    return AnimatorHelper.createDelayedZoomInAnim(content, 1f, 0f)
                }

                override fun createOutAnimator(content: View): Animator {
                    return AnimatorHelper.createDelayedZoomOutAnim(content, 1f, 0f)
                }
            })
        popupLayer.show()
    }

    /**
     * Horizontal popup offset in dp. Text messages shift 60 toward the bubble (+60 when received,
     * -60 when sent), and every other message type gets 0.
     */
    private fun deviation(chatInfo: ChatInfo): Float {
        return if ("receive" == chatInfo.transType) {
            if ("text" == chatInfo.messageType) 60F else 0F
        } else {
            if ("text" == chatInfo.messageType) -60F else 0F
        }
    }

    /**
     * The chat object code, transaction id and content are captured when the view is built, so the
     * handlers act on these values.
     */
    private fun createView(context: Context, chatInfo: ChatInfo): View {
        val pChatObjectCode = chatInfo.chatObjectCode
        val transType = chatInfo.transType
        val pTransactionId = chatInfo.transactionId
        val pMessageContent = chatInfo.messageContent
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.chat_popup_menu, null)
        // Copy is offered only for text, since its handler treats the content as a ChatTextBean.
        view.getView<View>(R.id.llCopy).visibility = if ("text" == chatInfo.messageType) View.VISIBLE else View.GONE
        if ("receive" == transType) {
            // Withdraw is hidden in both branches at first, and only a sent message can reveal it.
            view.getView<View>(R.id.llWithdraw).visibility = View.GONE
            val layoutParams =
                view.getView<ImageView>(R.id.imgBadge).layoutParams as RelativeLayout.LayoutParams
            // For a received message the badge margin is fixed at 10 dp.
            layoutParams.marginStart = SizeUtils.dp2px(10f)
        } else {
            view.getView<View>(R.id.llWithdraw).visibility = View.GONE
            val layoutParams =
                view.getView<ImageView>(R.id.imgBadge).layoutParams as RelativeLayout.LayoutParams
            // Withdraw is offered only when TimeUtil.isSecondMinuteForCurrent accepts the
            // message's receiveTime. For sent messages the badge margin is 40 dp plus 50 dp for
            // each of copy and withdraw that is shown. For example, a sent text inside the window
            // shows all three items and gets 140 dp, while a sent image outside it gets 40 dp.
            if (TimeUtil.isSecondMinuteForCurrent(chatInfo.receiveTime)) {
                view.getView<View>(R.id.llWithdraw).visibility = View.VISIBLE
                if ("text" == chatInfo.messageType) {
                    layoutParams.marginStart = SizeUtils.dp2px(140f)
                } else {
                    layoutParams.marginStart = SizeUtils.dp2px(90f)
                }
            } else {
                if ("text" == chatInfo.messageType) {
                    layoutParams.marginStart = SizeUtils.dp2px(90f)
                } else {
                    layoutParams.marginStart = SizeUtils.dp2px(40f)
                }
            }
        }

        //撤回
        view.getView<LinearLayout>(R.id.llWithdraw)
            .setOnClickListener { //关闭弹窗
                // The popup closes first, and then the stored message is marked as withdrawn.
                popupLayer.dismiss()
                ChatInfoDao().updateMessageWithDraw(pTransactionId)

                //是否为对象的最后一条消息
                if (ChatInfoDao().queryIsLastMessage(pChatObjectCode, pTransactionId)) {
                    ChatListDao().updateMessageWithdraw(pChatObjectCode)
                    val info = ChatInfoDao().queryLastMessageForChatObjectCode(pChatObjectCode)
                    NoticeYChatUI().dispatchListLastMessage(info!!)
                }

                //更新聊天页面的数据
                NoticeYChatUI().dispatchWithdrawMessage(pTransactionId)

                //发送撤回信息
                TcpUtil.sendMessage(JSON.toJSONString(getWithdrawMessage(chatInfo)))
            }

        //复制
        view.getView<LinearLayout>(R.id.llCopy).setOnClickListener {
            popupLayer.dismiss()
            var result: String? = pMessageContent
            // The content is first tried as ChatTextBean JSON. If parsing throws, the raw content
            // string is copied instead.
            try {
                val chatTextBean = JSON.parseObject(result, ChatTextBean::class.java)
                result = chatTextBean.text
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ClipboardUtils.copyText(result)
            toast("已复制")
        }

        //删除
        view.getView<LinearLayout>(R.id.llDelete).setOnClickListener {
            popupLayer.dismiss()
            // Deletion needs confirmation: tvCancel only closes the dialog, and tvConfirm runs the
            // deletion. The last-message check runs before deleteMessage, while the record is
            // still stored.
            AnyLayer.dialog().backgroundDimDefault()
                .contentView(R.layout.dialog_delete_chat_message)
                .onClickToDismiss(R.id.tvCancel)
                .onClick({ layer: Layer, _: View ->
                    //如果是最后一条消息，更新列表
                    if (ChatInfoDao().queryIsLastMessage(pChatObjectCode, pTransactionId)) {

                        //删除信息
                        ChatInfoDao().deleteMessage(pTransactionId)
                        //获取最新一条数据(删完了则清空列表的最后一条)
                        val info = ChatInfoDao().queryLastMessageForChatObjectCode(pChatObjectCode)
                            ?: ChatInfo().apply { chatObjectCode = pChatObjectCode }
                        //更新内容
                        ChatListDao().updateMessageContent(info)

                        //通知界面更新
                        NoticeYChatUI().dispatchDeleteMessage(pTransactionId)
                        // The same info object written to ChatListDao is dispatched, so the list
                        // screen matches the stored row.
                        NoticeYChatUI().dispatchListLastMessage(info)
                    } else {
                        //删除信息
                        ChatInfoDao().deleteMessage(pTransactionId)
                        NoticeYChatUI().dispatchDeleteMessage(pTransactionId)
                    }
                    // The confirm dialog closes only after the database work and the notifications
                    // have finished.
                    layer.dismiss()
                }, R.id.tvConfirm)
                .show()
        }

        return view
    }

    /**
     * 组合推送撤回消息体
     */
    fun getWithdrawMessage(chatInfo: ChatInfo): NetDataGram {
        // Reuses the original transactionId, so the withdraw packet refers to the same message it
        // cancels.
        val transactionId = chatInfo.transactionId
        val isGroup = "group" == chatInfo.chatObjectType
        val userInfo = UserInfoUtils.getUserInfo()
        // createTime on the outgoing user info carries the original message's receiveTime.
        userInfo.createTime = chatInfo.receiveTime
        val senderInfo = UserInfoBean()
        // The sender fields are filled from the chat object's code, name and logo.
        senderInfo.userCode = chatInfo.chatObjectCode
        senderInfo.name = chatInfo.chatObjectName
        senderInfo.logo = chatInfo.chatObjectLogo
        val senderData = ChatMessage()
        senderData.data = chatInfo.messageContent
        // The original content travels with the "withdraw" message type.
        senderData.messageType = "withdraw"
        val group = MultiGroup()
        // Group fields are filled only for group chats. Private chats go through getSendMessage
        // and have no group.
        if (isGroup) {
            group.groupCode = chatInfo.chatObjectCode
            group.groupLogo = chatInfo.chatObjectLogo
            group.groupName = chatInfo.chatObjectName
            group.memberCount = chatInfo.memberCount
            group.manageUserName = chatInfo.manageUserName
            group.manageUserCode = chatInfo.manageUserCode
        }
        return if (isGroup) TcpUtil.getSendGroupMessage(
                senderData,
                transactionId,
                userInfo,
                senderInfo,
                group
            ) else TcpUtil.getSendMessage(
                senderData,
                transactionId,
                userInfo,
                senderInfo
            )
    }

    /**
     * 跳转到详细用户资料
     */
    fun jumpToUserDetailsInfo(context: Context, userCode: String) {
        val intent = Intent(context, ChatUserDetailsActivity::class.java)
        // The user code is passed under the extra key action_user_code.
        intent.putExtra("action_user_code", userCode)
        context.startActivity(intent)
    }
}
