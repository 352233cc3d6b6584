/*
 * A single no-argument callback that a caller invokes to signal an event.
 */
package com.norravio.ychat.listener

/**
 *  回调
 */
interface OnCallbackListener {
    fun onCallBack()
}
