package com.norravio.ychat.service

import com.norravio.im.nio.client.NorravioImClient

/**
 * 获取离线消息: asks the IM server for what arrived after received (the receive time of the newest
 * stored message). The server sends those messages as ordinary frames, which MessageHandler stores
 * like any other, then a back that ends in MessageHandler.obtionStoreMessageEndHandle.
 */
class ObtionMessageService(private val received: Long) {

    /**
     * Called from connnetionReady, on the connecting thread (never the main thread, where socket
     * writes are refused).
     */
    fun obtionUnReadMessage() {
        NorravioImClient.getInstance().received(received)
    }
}
