/*
 * Binds one voice-message row of a chat list from a ChatInfo record. It picks the sent or received
 * layout by transType and fills in the duration, avatar, read badge and click handlers.
 * ViewContainer is a singleton object, so its frame counters revIndex and sendIndex are shared by
 * every row it binds. A tap on a bubble calls playVoice, which drives the single SPlayer instance
 * and swaps the bubble icon. reSetStatus puts the idle icon back when playback is stopped, ends or
 * fails.
 */
package com.norravio.ychat.view.chat

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alex.voice.SPlayer
import com.alex.voice.listener.PlayerListener
import com.alex.voice.player.SMediaPlayer
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.norravio.ychat.R
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.util.ChatMessageUtil
import com.norravio.ychat.util.ImageUtils

class VoiceContainerView {
    object ViewContainer {

        /**
         * Animation frames for the received bubble, indexed by revIndex; the last entry doubles as
         * the idle icon that reSetStatus restores for type 1.
         */
        private val receiveRes = intArrayOf(
            R.mipmap.icon_voice_left1,
            R.mipmap.icon_voice_left2,
            R.mipmap.icon_voice_left3
        )

        /**
         * Index of the next receiveRes frame, kept within 0..2 by the wrap in playVoice, so after
         * 2 it goes back to 0.
         */
        private var revIndex = 0;

        private val sendRes = intArrayOf(
            R.mipmap.icon_voice_right1,
            R.mipmap.icon_voice_right2,
            R.mipmap.icon_voice_right3
        )

        /**
         * Index of the next sendRes frame, wrapped the same way and shared by all sent rows
         * because it lives on the object.
         */
        private var sendIndex = 0;

        fun init(holder: BaseViewHolder, item: ChatInfo) {
            val llReceiveVoice = holder.getView<LinearLayout>(R.id.llReceiveVoice)
            val llSendVoice = holder.getView<LinearLayout>(R.id.llSendVoice)

            // The result can be null, so the duration text is set and a tap plays only when parsing
            // yields an object. fileSize holds the text shown in the time view.
            val message = JSON.parseObject(item.messageContent, ChatFileBean::class.java)
            // Only "send" and "receive" are handled here; for any other transType neither layout's
            // visibility is touched and no play listener is set, though the long-press and avatar
            // listeners below are still attached.
            when (item.transType) {
                "send" -> {
                    llReceiveVoice.visibility = View.GONE
                    llSendVoice.visibility = View.VISIBLE
                    if (message != null) {
                        holder.setText(R.id.tvSendVoiceTime, message.fileSize)
                    }

                    ImageUtils.load(
                        holder.itemView.context,
                        item.senderLogo,
                        holder.getView(R.id.imgSendHead)
                    )

                    var tvIsRead = holder.getView<TextView>(R.id.tvIsRead)
                    var flMsgStatus = holder.getView<FrameLayout>(R.id.flMsgStatus)
                    // Chooses the status badge; a "read" message in a group chat also shows
                    // readCount, so 3 readers displays "3", while an unmatched status leaves the
                    // badge and counter unchanged.
                    when (item.messageStatus) {
                        "sended" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_sended)
                            tvIsRead.visibility = View.GONE
                        }
                        "read" -> {
                            if (item.chatObjectType == "group") {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_receiver)
                                tvIsRead.visibility = View.VISIBLE
                                tvIsRead.text = item.readCount.toString()
                            } else {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_check_right)
                                tvIsRead.visibility = View.GONE
                            }
                        }
                        "receive" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_receiver)
                            tvIsRead.visibility = View.GONE
                        }
                        "sending" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_unsend)
                            tvIsRead.visibility = View.GONE
                        }
                        else -> {
                        }
                    }

                    var llVoice = holder.getView<LinearLayout>(R.id.llPlaySendVoice)

                    llVoice.setOnClickListener {
                        // Without a parsed message there is no URL to play, so the tap does
                        // nothing.
                        message ?: return@setOnClickListener
                        val imgPlay = holder.getView<ImageView>(R.id.imgSendVoice)
                        // Type 2 selects the sent-side frames and idle icon inside playVoice and
                        // reSetStatus.
                        playVoice(message.fileUrl.toString(), 2, imgPlay)
                    }

                }
                "receive" -> {
                    llReceiveVoice.visibility = View.VISIBLE
                    llSendVoice.visibility = View.GONE
                    if (message != null) {
                        holder.setText(R.id.tvReceiveVoiceTime, message.fileSize)
                    }

                    var headUrl = ""

                    val tvName = holder.getView<TextView>(R.id.tvName)
                    // In a group the row shows the sender's name and the sender's avatar; in a
                    // one-to-one chat the name is hidden and the chat partner's logo is used
                    // instead.
                    if ("group" == item.chatObjectType) {
                        tvName.visibility = View.VISIBLE
                        tvName.text = item.senderName
                        headUrl = item.senderLogo
                    } else {
                        tvName.visibility = View.GONE
                        headUrl = item.chatObjectLogo
                    }
                    ImageUtils.load(
                        holder.itemView.context,
                        headUrl,
                        holder.getView(R.id.imgReceiveHead)
                    )

                    var llVoice = holder.getView<LinearLayout>(R.id.llPlayReceiveVoice)

                    llVoice.setOnClickListener {
                        message ?: return@setOnClickListener
                        val imgPlay = holder.getView<ImageView>(R.id.imgReceiveVoice)
                        // Type 1 selects the received-side frames and idle icon.
                        playVoice(message.fileUrl.toString(), 1, imgPlay)
                    }

                }
            }

            // Both long-press listeners are set whatever the transType, since each row holds both
            // bubbles and only one of them is visible.
            holder.getView<LinearLayout>(R.id.llPlayReceiveVoice).setOnLongClickListener {
                ChatMessageUtil().showDialog(it, holder.itemView.context, item)
                true
            }

            holder.getView<LinearLayout>(R.id.llPlaySendVoice).setOnLongClickListener {
                ChatMessageUtil().showDialog(it, holder.itemView.context, item)
                true
            }

            holder.getView<ShapeableImageView>(R.id.imgReceiveHead).setOnClickListener {
                ChatMessageUtil().jumpToUserDetailsInfo(
                    holder.itemView.context,
                    item.senderCode
                )
            }

            holder.getView<ShapeableImageView>(R.id.imgSendHead).setOnClickListener {
                ChatMessageUtil().jumpToUserDetailsInfo(
                    holder.itemView.context,
                    item.senderCode
                )
            }

        }

        /**
         * Works as a toggle on the shared player: if nothing is playing it loads voiceUrl and
         * starts it on load; otherwise the tap, even on another row, stops and resets the player
         * and returns this row's icon to idle instead of starting new audio. Type 1 uses the
         * received icons, and any other value uses the sent ones.
         */
        internal fun playVoice(voiceUrl: String, type: Int, imgPlay: ImageView) {
            if (!SPlayer.instance().isPlaying) {
                try {
                    SPlayer.instance().playByUrl(voiceUrl, object : PlayerListener {
                        override fun LoadSuccess(mediaPlayer: SMediaPlayer) {
                            mediaPlayer.start()
                            // Advance the voice icon to its next animation frame after a short delay
                            imgPlay.postDelayed(
                                {
                                    // One frame change is posted 400 ms after playback starts, and
                                    // the index then advances; for example, sendIndex 2 shows the
                                    // third sent frame and wraps to 0.
                                    if (1 == type) {
                                        imgPlay.setImageResource(receiveRes[revIndex])
                                        if (revIndex == 2) {
                                            revIndex = 0

                                        } else {
                                            revIndex++

                                        }
                                    } else {
                                        imgPlay.setImageResource(sendRes[sendIndex])
                                        if (sendIndex == 2) {
                                            sendIndex = 0
                                        } else {
                                            sendIndex++
                                        }
                                    }
                                }, 400
                            )
                        }

                        // When playback finishes, the player is stopped before the icon returns to
                        // its idle frame.
                        override fun onCompletion(mediaPlayer: SMediaPlayer?) {
                            SPlayer.instance().stop()
                            reSetStatus(type, imgPlay)
                        }

                        override fun Loading(mediaPlayer: SMediaPlayer?, i: Int) {

                        }

                        // A load or playback error is handled the same way as completion.
                        override fun onError(e: Exception?) {
                            SPlayer.instance().stop()
                            reSetStatus(type, imgPlay)
                        }
                    })
                } catch (e: Exception) {
                    // An exception thrown while starting the load is only logged, and the icon is
                    // left as it is.
                    e.printStackTrace()
                }

            } else {
                SPlayer.instance().stop()
                SPlayer.instance().reset()
                reSetStatus(type, imgPlay)
            }
        }

        /**
         * The idle icon is the third frame of the matching side: left3 for type 1, right3 for any
         * other type.
         */
        fun reSetStatus(type: Int, imageView: ImageView) {
            if (type == 1) {
                imageView.setImageResource(R.mipmap.icon_voice_left3)
            } else {
                imageView.setImageResource(R.mipmap.icon_voice_right3)
            }
        }
    }
}
