/*
 * Binds one text chat message into a list row that holds both a sent and a received layout,
 * showing one and hiding the other according to transType. The text is taken from a JSON text bean
 * when possible, rendered with emoji by showContent, and paired with an avatar loaded through
 * ImageUtils. For sent messages messageStatus picks the status icon and read counter; for received
 * ones the sender name appears only in group chats. Long-click and avatar-click listeners are set
 * again on every bind, so a recycled row's callbacks refer to the current item.
 */
package com.norravio.ychat.view.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.norravio.ychat.R
import com.norravio.ychat.bean.chat.ChatTextBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.util.ChatMessageUtil
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.TextMsgUtils

class TextContainerView {
    object ViewContainer {
        @SuppressLint("SetTextI18n")
        fun init(holder: BaseViewHolder, item: ChatInfo) {
            val llSendText: LinearLayout = holder.getView(R.id.llSendText)
            val llReceiveText: LinearLayout = holder.getView(R.id.llReceiveText)

            // Falls back to the raw message content when it is not a JSON text bean
            val text: String?
            text = try {
                // Any parse failure, such as plain text that is not JSON, lands in the catch and
                // the raw messageContent is shown instead.
                JSON.parseObject(item.messageContent, ChatTextBean::class.java).text
            } catch (e: Exception) {
                e.printStackTrace()
                item.messageContent
            }


            // A transType other than "send" or "receive" matches no branch, so neither layout's
            // visibility is touched and the row keeps whatever state its recycled view had.
            when (item.transType) {
                "send" -> {
                    llSendText.visibility = View.VISIBLE
                    llReceiveText.visibility = View.GONE

                    showContent(
                        holder.itemView.context,
                        holder.getView(R.id.tvMsg),
                        text
                    )

                    ImageUtils.load(holder.itemView.context, item.senderLogo, holder.getView(R.id.imgSendHead))

                    val tvIsRead: TextView = holder.getView(R.id.tvIsRead)
                    val flMsgStatus: FrameLayout = holder.getView(R.id.flMsgStatus)
                    // Each known status sets both the icon and tvIsRead visibility, so a recycled
                    // row cannot keep a stale counter; an unknown status changes neither.
                    when (item.messageStatus) {
                        "sending" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_unsend)
                            tvIsRead.visibility = View.GONE
                        }
                        "sended" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_sended)
                            tvIsRead.visibility = View.GONE
                        }
                        "receive" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_receiver)
                            tvIsRead.visibility = View.GONE
                        }
                        "read" -> {
                            // A read message in a group shows how many members read it, e.g.
                            // readCount 3 displays "3"; in a one-to-one chat a check icon replaces
                            // the counter.
                            if (item.chatObjectType == "group") {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_receiver)
                                tvIsRead.visibility = View.VISIBLE
                                // Concatenating with an empty string turns the count into text
                                // before it is assigned.
                                tvIsRead.text = "" + item.readCount
                            } else {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_check_right)
                                tvIsRead.visibility = View.GONE
                            }
                        }
                    }
                }
                "receive" -> {
                    llSendText.visibility = View.GONE
                    llReceiveText.visibility = View.VISIBLE

                    showContent(
                        holder.itemView.context,
                        holder.getView(R.id.tvReceiveMsg),
                        text
                    )

                    val tvName: TextView = holder.getView(R.id.tvName)
                    // In a group the avatar and name belong to the individual sender; in a
                    // one-to-one chat the chat object's logo is used instead.
                    if ("group" == item.chatObjectType) {
                        tvName.visibility = View.VISIBLE
                        tvName.text = item.senderName
                        ImageUtils.load(holder.itemView.context, item.senderLogo, holder.getView(R.id.imgReceiveHead))
                    } else {
                        tvName.visibility = View.GONE
                        ImageUtils.load(holder.itemView.context, item.chatObjectLogo, holder.getView(R.id.imgReceiveHead))
                    }
                }
            }

            // Both bubbles open the same message dialog for this item; returning true consumes the
            // long press so no ordinary click follows.
            holder.getView<RelativeLayout>(R.id.rlReceiveMsg).setOnLongClickListener {
                ChatMessageUtil().showDialog(it, holder.itemView.context, item)
                true
            }

            holder.getView<RelativeLayout>(R.id.rlMsg).setOnLongClickListener {
                ChatMessageUtil().showDialog(it, holder.itemView.context, item)
                true
            }

            // Both avatars open details for senderCode, whichever side of the conversation they
            // are on.
            holder.getView<ShapeableImageView>(R.id.imgReceiveHead).setOnClickListener {
                ChatMessageUtil().jumpToUserDetailsInfo(holder.itemView.context, item.senderCode)
            }

            holder.getView<ShapeableImageView>(R.id.imgSendHead).setOnClickListener {
                ChatMessageUtil().jumpToUserDetailsInfo(holder.itemView.context, item.senderCode)
            }
        }

        /**
         * Emoji are sized at 20dp, converted to pixels for the current screen density.
         */
        private fun showContent(context: Context, textView: TextView, content: String?) {
            textView.text = TextMsgUtils.getInstance().emojiText(
                "",
                context,content,
                SizeUtils.dp2px(20f)
            )
        }
    }
}
