package com.norravio.ychat.view.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.norravio.ychat.R
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.constant.AppConstant
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.listener.DownloadListener
import com.norravio.ychat.listener.UploadListener
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity
import com.norravio.ychat.ui.main.message.chat.office.TbsX5ReadOfficeActivity
import com.norravio.ychat.util.ChatMessageUtil
import com.norravio.ychat.util.DownloadUtil
import com.norravio.ychat.util.FileSliceUtil
import com.norravio.ychat.util.FileUtil
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.toast
import com.norravio.ychat.view.CircleBarView
import java.io.File
import java.util.Collections
import kotlin.concurrent.thread

/**
 * Only a holder for the ViewContainer object, whose members are called without creating an
 * instance.
 */
class FileContainerView {
    object ViewContainer {
        // Transaction ids of sent files whose upload is running, so a rebind does not start it again
        private val uploading = Collections.synchronizedSet(HashSet<String>())

        /**
         * Runs on every bind of a recycled holder, so each visibility and listener is set again
         * here rather than trusted from an earlier item.
         */
        fun init(holder: BaseViewHolder, item: ChatInfo, activity: Activity) {
            val llReceiveFile = holder.getView<LinearLayout>(R.id.llReceiveFile)
            val llSendFile = holder.getView<LinearLayout>(R.id.llSendFile)
            // The parsed fileBean is captured by every click listener below, and the name and size
            // texts are filled only when it is non-null.
            val fileBean = JSON.parseObject(item.messageContent, ChatFileBean::class.java)

            // A transType other than "receive" or "send" leaves both layouts showing whatever the
            // recycled holder last had.
            when (item.transType) {
                "receive" -> {
                    llReceiveFile.visibility = View.VISIBLE
                    llSendFile.visibility = View.GONE
                    if (fileBean != null) {
                        holder.setText(R.id.tvReceiveFileName, fileBean.fileName)
                        holder.setText(R.id.tvReceiveFileSize, fileBean.fileSize)
                    }
                    val tvName = holder.getView<TextView>(R.id.tvName)
                    // In a group chat the row shows the individual sender's name and avatar; in
                    // other chats the name is hidden and the chat object's logo is used.
                    var imgUrl = item.chatObjectLogo
                    if ("group" == item.chatObjectType) {
                        tvName.visibility = View.VISIBLE
                        tvName.text = item.senderName
                        imgUrl = item.senderLogo
                    } else {
                        tvName.visibility = View.GONE
                    }
                    ImageUtils.load(
                        holder.itemView.context, imgUrl, holder.getView(
                            R.id.imgReceiveHead
                        )
                    )
                    // The download icon stays visible until a local path is recorded by
                    // downLoadFile's onFinish, after which binds hide it.
                    holder.getView<View>(R.id.imgDownload).visibility =
                        if (!StringUtils.isEmpty(item.localFileUrl)) View.GONE else View.VISIBLE
                }
                "send" -> {
                    // The holder is recycled, so the upload ring is hidden first and shown again
                    // only while the file still needs uploading.
                    val progressView = holder.getView<CircleBarView>(R.id.circleBarView)
                    progressView.visibility = View.GONE
                    llReceiveFile.visibility = View.GONE
                    llSendFile.visibility = View.VISIBLE
                    ImageUtils.load(
                        holder.itemView.context, item.senderLogo, holder.getView(
                            R.id.imgSendHead
                        )
                    )
                    if (fileBean != null) {
                        holder.setText(R.id.tvSendFileName, fileBean.fileName)
                        holder.setText(R.id.tvSendFileSize, fileBean.fileSize)
                        if (!fileBean.fileUrl!!.startsWith("http://")){
                            //需要上传
                            progressView.visibility = View.VISIBLE
                            uploadFile(activity,progressView,fileBean,item)
                        }
                    }
                    val tvIsRead = holder.getView<TextView>(R.id.tvIsRead)
                    val flMsgStatus = holder.getView<FrameLayout>(R.id.flMsgStatus)
                    // Maps the message status to the status icon; only a read group message shows
                    // readCount, and any other status leaves the icon and count as the recycled
                    // holder had them.
                    when (item.messageStatus) {
                        "sending" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_unsend)
                            tvIsRead.visibility = View.GONE
                        }
                        "receive" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_receiver)
                            tvIsRead.visibility = View.GONE
                        }
                        "sended" -> {
                            flMsgStatus.setBackgroundResource(R.mipmap.icon_sended)
                            tvIsRead.visibility = View.GONE
                        }
                        "read" -> {
                            if ("group" == item.chatObjectType) {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_receiver)
                                tvIsRead.visibility = View.VISIBLE
                                tvIsRead.text = item.readCount.toString()
                            } else {
                                flMsgStatus.setBackgroundResource(R.mipmap.icon_check_right)
                                tvIsRead.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Set for every row, but it drives the progressReceiver ring, which is separate from
            // the circleBarView used for uploads.
            val imgDownload = holder.getView<ImageView>(R.id.imgDownload)
            imgDownload.setOnClickListener {
                val progressView = holder.getView<CircleBarView>(R.id.progressReceiver)
                //下载
                downLoadFile(activity, progressView, fileBean!!, item, it)
            }
            // A received file can be previewed only from its local copy, so the user is asked to
            // download first when no path is stored.
            holder.getView<LinearLayout>(R.id.llOpenReceiveFile).setOnClickListener {
                //文件预览
                if (StringUtils.isEmpty(item.localFileUrl)) {
                    ToastUtils.showLong("请先下载文件")
                    return@setOnClickListener
                }
                openFile(holder.itemView.context,fileBean, item.localFileUrl)
            }
            // A sent file opens only once its fileUrl is remote, meaning the upload has finished;
            // until then a toast is shown.
            holder.getView<LinearLayout>(R.id.llOpenSendFile).setOnClickListener {
                if (fileBean.fileUrl!!.startsWith("http://")) {
                    openFile(holder.itemView.context,fileBean, item.localFileUrl)
                }else{
                    ToastUtils.showLong("下载文件中")
                }
            }
            // Returning true consumes the long press, so the bubble's ordinary click does not also
            // fire.
            holder.getView<LinearLayout>(R.id.llOpenReceiveFile)
                .setOnLongClickListener {
                    ChatMessageUtil().showDialog(it, holder.itemView.context, item)
                    true
                }
            holder.getView<LinearLayout>(R.id.llOpenSendFile)
                .setOnLongClickListener {
                    ChatMessageUtil().showDialog(it, holder.itemView.context, item)
                    true
                }
            holder.getView<ShapeableImageView>(R.id.imgReceiveHead).setOnClickListener{
                ChatMessageUtil().jumpToUserDetailsInfo(holder.itemView.context,item.senderCode)
            }
            holder.getView<ShapeableImageView>(R.id.imgSendHead).setOnClickListener{
                ChatMessageUtil().jumpToUserDetailsInfo(holder.itemView.context,item.senderCode)
            }
        }

        /**
         * Chooses a viewer from FileUtil.getFileType of fileUrl: png and jpeg open the picture
         * activity, mp3 and mp4 do nothing, and every other type opens the document reader with
         * the local path and the file name as title.
         */
        private fun openFile(context: Context,
                             fileBean: ChatFileBean?,
                             localFileUrl: String?) {
            fileBean?.let {
                if (fileBean.fileUrl.isNullOrEmpty()) {
                    ToastUtils.showLong("文件不存在")
                } else {
                    when (FileUtil.getFileType(fileBean.fileUrl.toString())) {
                        "png", "jpeg" -> {
                            //图片
                            var intent = Intent(
                                context,
                                ShowBigPictureActivity::class.java
                            )
                            // The picture activity gets a one-element list holding the file's URL,
                            // not the local path.
                            val viewHead = arrayListOf(fileBean.fileUrl)
                            intent.putExtra(
                                AppConstant.Extra.EXTRA_VIEW_AVATAR_URL,
                                viewHead
                            )
                            context.startActivity(intent)
                        }
                        "mp3","mp4" -> {
                            //音乐或视频

                        }
                        else -> {
                            //office等文档
                            var intent = Intent(
                                context,
                                TbsX5ReadOfficeActivity::class.java
                            )
                            intent.putExtra("url", localFileUrl)
                            intent.putExtra("title", fileBean.fileName)
                            context.startActivity(intent)
                        }
                    }
                }
            }?: run {
                // Runs only when fileBean is null, because the let block otherwise ends in an
                // if/else whose value is Unit, not null.
                ToastUtils.showLong("文件不存在")
            }
        }

        /**
         * 上传本地文件
         */
        private fun uploadFile(
            activity: Activity, circleBarView: CircleBarView,fileBean: ChatFileBean,chatInfo: ChatInfo
        ) {
            // On the send path fileUrl is still a local path, as checked by the caller.
            val imgFile = File(fileBean.fileUrl)
            // The existence check comes first, so a missing file never enters the set and the ring
            // stays visible. add returns false when the id is already present, so only the first
            // bind per transaction starts a thread.
            if (imgFile.exists() && uploading.add(chatInfo.transactionId)) {
                // Slicing and upload run off the main thread, and every view change is posted back
                // with runOnUiThread.
                thread {
                    val fileSliceUtil = FileSliceUtil(imgFile,
                        object : UploadListener {
                            // The maximum is reset on each callback, and the ring is hidden once
                            // bytesWritten equals contentLength, for example at 4096 of 4096.
                            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                                activity.runOnUiThread {
                                    //上传进度
                                    circleBarView.setMaxNum(contentLength)
                                    circleBarView.setProgressNum(bytesWritten,0)
                                    if (bytesWritten == contentLength) {
                                        circleBarView.visibility = View.GONE
                                    }
                                }
                            }
                        }, object : SimpleHttpCallBack<String> {
                        // The id is removed before the result is checked, so after a failure the
                        // message keeps its local path and the next bind starts a new upload.
                        override fun onCallBack(isSuccess: Boolean, t: String?, e: ApiException?) {
                            super.onCallBack(isSuccess, t, e)
                            uploading.remove(chatInfo.transactionId)
                            if (!isSuccess) {
                                toast(e?.message)
                            } else if (isSuccess) {
                                // A fresh bean keeps the original name and size but takes the
                                // string returned by the upload as fileUrl.
                                val bean=ChatFileBean()
                                bean.fileSize=fileBean.fileSize
                                bean.fileName=fileBean.fileName
                                bean.fileUrl=t.toString()
                                // The content is changed in memory, then stored, then dispatched,
                                // so the row that binds again sees the remote URL and does not
                                // upload again.
                                chatInfo.messageContent=JSON.toJSONString(bean)
                                ChatInfoDao().updateMessageContent(chatInfo)
                                NoticeYChatUI().dispatchFileMessage(chatInfo)
                            }
                        }
                    })
                    //获取文件多少个分片
                    fileSliceUtil.sliceFileCount

                    //上传文件
                    fileSliceUtil.getSplitFile(0, 0)
                }
            }
        }

        /**
         * 下载文件
         */
        fun downLoadFile(
            activity: Activity,
            cirProgressView: CircleBarView,
            fileBean: ChatFileBean,
            chatInfo: ChatInfo,
            imgDownload: View
        ) {
            // Public and called from the download icon's click listener. Each callback posts its
            // view changes to the UI thread, so the listener does not depend on which thread
            // DownloadUtil calls it from.
            val downloadUtil = DownloadUtil()
            downloadUtil.download(fileBean.fileUrl.toString(), fileBean.fileName,
                object : DownloadListener {
                    /**
                     * 下载开启
                     */
                    override fun onStart() {
                        activity.runOnUiThread {
                            // The ring starts hidden on receive rows and is shown only once the
                            // download begins.
                            cirProgressView.visibility = View.VISIBLE
                        }
                    }

                    /**
                     * 下载进度
                     * @param currentLength 当前缓冲大小
                     * @param totalLength 总大小
                     */
                    override fun onProgress(currentLength: Long, totalLength: Long) {

                        activity.runOnUiThread {
                            // The maximum is set from totalLength on every update, and the second
                            // argument is 0, matching the upload path.
                            cirProgressView.setMaxNum(totalLength)
                            cirProgressView.setProgressNum(currentLength, 0)
                        }
                    }

                    /**
                     * 下载出错处理
                     */
                    override fun onFailure() {
                        activity.runOnUiThread {
                            // Only the ring is hidden; the download icon stays, so the user can
                            // tap to try again.
                            cirProgressView.visibility = View.GONE
                        }
                    }

                    /**
                     * 下载完成
                     */
                    override fun onFinish(path: String) {

                        activity.runOnUiThread {
                            cirProgressView.visibility = View.GONE
                            imgDownload.visibility = View.GONE
                            // The path is set on the captured ChatInfo and also stored through the
                            // DAO. The next bind then hides the download icon, and the preview
                            // listener opens this path.
                            chatInfo.localFileUrl = path
                            ChatInfoDao().updateMessageLocalFileUrl(chatInfo)
                        }
                    }
                })
        }
    }
}
