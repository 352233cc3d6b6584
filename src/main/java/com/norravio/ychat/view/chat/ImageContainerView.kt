/*
 * Binds an image chat message into a reused list row, showing either the received or the sent
 * layout depending on the message's transfer type, then loading the picture, the avatar and, for
 * sent messages, a status icon. Before the picture is drawn by ImageUtils, getImageSize starts a
 * separate Glide bitmap request for the same url. That request resizes the ImageView's layout
 * params to fit the screen's maximum image box, and the view tag lets a late result for an older
 * url be dropped. Taps open the full-size viewer or the sender's profile, and long presses open
 * the message dialog.
 */
package com.norravio.ychat.view.chat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.norravio.ychat.R
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity
import com.norravio.ychat.util.ChatMessageUtil
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.ScreenUtils

class ImageContainerView {

    object ViewContainer {

        /**
         * Runs on every bind. Both layouts live in the same row and only one is made visible. A
         * transType other than "receive" or "send" leaves visibility, pictures and status as the
         * previous bind left them.
         */
        fun init(holder: BaseViewHolder, item: ChatInfo) {
            val llReceiveImg = holder.getView<LinearLayout>(R.id.llReceiveImg)
            val llSendImg = holder.getView<LinearLayout>(R.id.llSendImg)

            when (item.transType) {
                "receive" -> {

                    // Hiding the send layout matters because the same holder can be rebound from a
                    // sent row to a received one.
                    llReceiveImg.visibility = View.VISIBLE
                    llSendImg.visibility = View.GONE
                    //设置图片
                    val imgReceivePic = holder.getView<ImageView>(R.id.imgReceivePic)
                    // The sizing request and the picture load are independent requests for the
                    // same url, so the row's size can change after the picture already appears.
                    getImageSize(
                        holder.itemView.context,
                        item.messageContent,
                        imgReceivePic,
                        holder.getView(R.id.progress)
                    )
                    ImageUtils.load(holder.itemView.context, item.messageContent, imgReceivePic)
                    val imgReceiveHead = holder.getView<ImageView>(R.id.imgReceiveHead)
                    val tvName = holder.getView<TextView>(R.id.tvName)
                    //设置名称和头像
                    val avatarUrl = if ("group" == item.chatObjectType) {
                        tvName.visibility = View.VISIBLE
                        tvName.text = item.senderName
                        item.senderLogo
                    } else {
                        tvName.visibility = View.GONE
                        item.chatObjectLogo
                    }
                    ImageUtils.load(
                        holder.itemView.context,
                        avatarUrl,
                        imgReceiveHead
                    )
                }
                "send" -> {
                    llReceiveImg.visibility = View.GONE
                    llSendImg.visibility = View.VISIBLE

                    //设置图片和头像
                    val imgSendPic = holder.getView<ImageView>(R.id.imgSendPic)
                    getImageSize(
                        holder.itemView.context,
                        item.messageContent,
                        imgSendPic,
                        holder.getView(R.id.progressBar)
                    )
                    ImageUtils.load(holder.itemView.context, item.messageContent, imgSendPic)
                    ImageUtils.load(
                        holder.itemView.context,
                        item.senderLogo,
                        holder.getView<ImageView>(R.id.imgSendHead)
                    )

                    //消息状态
                    val tvIsRead = holder.getView<TextView>(R.id.tvIsRead)
                    val flMsgStatus = holder.getView<FrameLayout>(R.id.flMsgStatus)
                    // Each known status sets both the background and tvIsRead. An unrecognised
                    // status changes neither, so both keep whatever the previous bind set.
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
                            // Group messages show the read count next to the receiver icon, e.g. a
                            // readCount of 3 shows "3". One-to-one chats show only the check icon.
                            if ("group" == item.chatObjectType) {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_receiver)
                                tvIsRead.visibility = View.VISIBLE
                                tvIsRead.text = item.readCount.toString()
                            } else {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_check_right)
                                tvIsRead.visibility = View.GONE
                            }
                        }
                        else -> {
                        }
                    }

                }
            }

            //单击图片放大
            holder.getView<ImageView>(R.id.imgReceivePic).setOnClickListener {
                // Listeners are attached to both pictures on every bind, whichever layout is
                // visible. The cast throws if the row's context is not an Activity.
                showImg(
                    holder.itemView.context as Activity,
                    item.messageContent,
                    it
                )
            }
            holder.getView<ImageView>(R.id.imgSendPic).setOnClickListener {
                showImg(
                    holder.itemView.context as Activity,
                    item.messageContent,
                    it
                )
            }
            //长按图片出现下拉框
            holder.getView<ImageView>(R.id.imgReceivePic)
                .setOnLongClickListener(object : View.OnLongClickListener {
                    // Returning true consumes the long press, so the click listener does not also
                    // open the viewer.
                    override fun onLongClick(v: View): Boolean {
                        ChatMessageUtil().showDialog(v, holder.itemView.context, item)
                        return true
                    }
                })
            holder.getView<ImageView>(R.id.imgSendPic)
                .setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        ChatMessageUtil().showDialog(v, holder.itemView.context, item)
                        return true
                    }
                })
            // 进入好友主页
            holder.getView<ShapeableImageView>(R.id.imgReceiveHead).setOnClickListener {
                // Both avatars open the profile of the same senderCode, whichever side of the chat
                // is shown.
                ChatMessageUtil().jumpToUserDetailsInfo(holder.itemView.context, item.senderCode)
            }
            holder.getView<ShapeableImageView>(R.id.imgSendHead).setOnClickListener {
                ChatMessageUtil().jumpToUserDetailsInfo(holder.itemView.context, item.senderCode)
            }

        }

        /**
         * The viewer receives a one-element list, so it shows only this message's picture.
         */
        fun showImg(activity: Activity, url: String, view: View) {
            val urls: ArrayList<String> = ArrayList()
            urls.add(url)
            ShowBigPictureActivity.launch(
                activity, urls
            )

        }

        /**
         * The progress bar is optional: when null, only the sizing happens. Sizes are written
         * straight into the ImageView's existing layoutParams object.
         */
        private fun getImageSize(
            context: Context,
            url: String,
            imageView: ImageView,
            progressBar: ProgressBar?
        ) {
            val layoutParams = imageView.layoutParams
            // A recycled view is rebound to another url: a result for an earlier url is ignored
            imageView.tag = url
            if (progressBar != null) {
                // The spinner stays visible until this request either succeeds or fails for the
                // current url.
                progressBar.visibility = View.VISIBLE
            }
            Glide.with(context).asBitmap().load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // The tag check prevents a slow failure for a previous url from resizing a
                        // row that now shows a different image.
                        if (imageView.tag != url) return
                        if (progressBar != null) {
                            progressBar.visibility = View.GONE
                        }
                        // A failed load falls back to a fixed 120dp square.
                        layoutParams.width = SizeUtils.dp2px(120f)
                        layoutParams.height = SizeUtils.dp2px(120f)
                        Log.e("TAG", "onLoadFailed: ")
                    }

                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (imageView.tag != url) return
                        if (progressBar != null) {
                            progressBar.visibility = View.GONE
                        }
                        // Pixel sizes of the decoded bitmap. Glide may downsample it, but only the
                        // proportion is used below.
                        val sourceHeight = bitmap.height

                        val sourceWidth = bitmap.width
                        // 最大显示像素
                        var imageMaxSize = ScreenUtils.getImageMaxSize(context)
                        //设置大小
                        val imgMaxWidth = imageMaxSize[0]
                        val imgMaxHeight = imageMaxSize[1]
                        // maxRatio is the box's width-to-height proportion, e.g. a 600x800 box
                        // gives 0.75. That box is used for all examples below.
                        val maxRatio = imgMaxWidth * 1.0f / imgMaxHeight
                        val sourceRatio =
                            sourceWidth * 1.0f / if (sourceHeight == 0) 1 else sourceHeight
                        // 宽度为0时按1:1计算
                        val ratio = if (sourceRatio == 0f) 1f else sourceRatio
                        // ratioRatio compares the box's shape with the image's shape: below 1 the
                        // image is wider than the box in proportion, above 1 it is taller.
                        val ratioRatio = maxRatio / ratio
                        // Very wide images, such as 3000x100 (ratio 30, ratioRatio 0.025), get the
                        // full box width and half of it as height: 600x300. They are not shrunk to
                        // a thin strip.
                        if (ratioRatio < 0.1f) {
                            // 图片特别宽
                            layoutParams.width = imgMaxWidth
                            layoutParams.height = imgMaxWidth / 2
                        } else if (ratioRatio > 4f) {
                            // Very tall images, such as 100x2000 (ratio 0.05, ratioRatio 15), get
                            // the full box height and half of it as width: 400x800.
                            layoutParams.width = imgMaxHeight / 2
                            layoutParams.height = imgMaxHeight
                        } else {
                            // Otherwise the image is fitted inside the box, keeping its
                            // proportion. For example, 300x600 (ratio 0.5) fills the height as
                            // 400x800, and 1200x300 (ratio 4) fills the width as 600x150.
                            if (ratio < maxRatio) {
                                layoutParams.height = imgMaxHeight
                                layoutParams.width = (imgMaxHeight * ratio).toInt()
                            } else {
                                layoutParams.width = imgMaxWidth
                                layoutParams.height = (imgMaxWidth / ratio).toInt()
                            }
                        }
                    }
                })


        }
    }
}
