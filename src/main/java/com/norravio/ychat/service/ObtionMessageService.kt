package com.norravio.ychat.service

import com.norravio.ychat.bean.MessageCountBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.TcpUtil
import com.norravio.ychat.util.UserInfoUtils
import kotlin.concurrent.thread

/**
 * 获取离线消息: asks the server for the messages that arrived after received (the receive time of
 * the newest stored message), page by page, single chats first, then groups. Each message goes
 * through DealYChatMessage as if it had come over the socket. The end is dispatched when done.
 */
class ObtionMessageService(private val received: Long) {
    private var singlePageCount = 0
    private var groupPageCount = 0

    fun obtionUnReadMessage() {
        HttpRequest.getInstance().queryObtionMessageCount(
            params(0), object : SimpleHttpCallBack<MessageCountBean> {
                override fun onCallBack(isSuccess: Boolean, t: MessageCountBean?, e: ApiException?) {
                    singlePageCount = t?.singleMessagePageCount ?: 0
                    groupPageCount = t?.groupMessagePageCount ?: 0
                    obtionPage(false, 1)
                }
            })
    }

    private fun obtionPage(group: Boolean, pageNum: Int) {
        if (pageNum > (if (group) groupPageCount else singlePageCount)) {
            if (group) NoticeYChatUI().dispatchReceiverMessageEnd() else obtionPage(true, 1)
            return
        }
        val callBack = object : SimpleHttpCallBack<ArrayList<ChatInfo>> {
            override fun onCallBack(isSuccess: Boolean, t: ArrayList<ChatInfo>?, e: ApiException?) {
                // Off the main thread: storing may download avatars.
                thread {
                    t?.forEach { DealYChatMessage().dealYChatMessage(TcpUtil.convertChatInfoToNetDataGram(it)) }
                    obtionPage(group, pageNum + 1)
                }
            }
        }
        if (group) {
            HttpRequest.getInstance().obtionGroupMessage(params(pageNum), callBack)
        } else {
            HttpRequest.getInstance().obtionSingleMessage(params(pageNum), callBack)
        }
    }

    private fun params(pageNum: Int) = hashMapOf<String, Any>(
        "userCode" to UserInfoUtils.getUserInfo().userCode,
        "lastSendDt" to received,
        "pageNum" to pageNum,
        "pageSize" to PAGE_SIZE
    )

    companion object {
        private const val PAGE_SIZE = 50
    }
}
