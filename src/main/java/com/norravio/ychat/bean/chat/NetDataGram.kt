/*
 * Wraps a service body and a transport header under the JSON keys SvcCont and TcpCont.
 */
package com.norravio.ychat.bean.chat

import com.alibaba.fastjson.annotation.JSONField

class NetDataGram{
    @JSONField(name = "SvcCont")
    var svcCont: SvcCont? = null
    @JSONField(name = "TcpCont")
    var tcpCont: TcpCont? = null
}
