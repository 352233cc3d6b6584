/*
 * Turns network status callbacks into UI notices. A disconnect and a connect are each logged as
 * JSON and forwarded to NoticeYChatUI, while establishing a connection is only logged. Each call
 * creates a fresh NoticeYChatUI, so the handler keeps no state of its own between callbacks.
 */
package com.norravio.ychat.socket

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.norravio.im.nio.inf.NetworkHealthyProcessor
import com.norravio.im.nio.model.NetworkStatus
import com.norravio.ychat.service.NoticeYChatUI

class NetworkHealthyHandler: NetworkHealthyProcessor {
    override fun networkDisConnect(networkStatus: NetworkStatus?) {

        Log.e(
            "YChat",
            "networkDisConnect: *******networkStatus:${
                JSONObject.toJSONString(
                    networkStatus
                )
            }*********"
        )

        NoticeYChatUI().dispatchNetworkDisconnect()
    }

    override fun networkConnect(networkStatus: NetworkStatus?) {

        Log.e(
            "YChat",
            "networkConnect: *******networkStatus:${
                JSONObject.toJSONString(
                    networkStatus
                )
            }*********"
        )
        NoticeYChatUI().dispatchNetworkConnect()
    }

    /**
     * Unlike the two callbacks above, this one sends no UI notice.
     */
    override fun establishNetworkConnect(networkStatus: NetworkStatus?) {

        Log.e(
            "YChat",
            "establishNetworkConnect: *******networkStatus:${
                JSONObject.toJSONString(
                    networkStatus
                )
            }*********"
        )
    }
}
