package com.norravio.im.nio.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One frame on the wire. The keys are those of the app's NetDataGram, which is parsed from this
 * class's JSON.
 */
public class Datagram {

    @JSONField(name = "SvcCont")
    private SvcContent svcCont;

    @JSONField(name = "TcpCont")
    private TcpContent tcpContent;

    public SvcContent getSvcCont() {
        return svcCont;
    }

    public void setSvcCont(SvcContent svcCont) {
        this.svcCont = svcCont;
    }

    public TcpContent getTcpContent() {
        return tcpContent;
    }

    public void setTcpContent(TcpContent tcpContent) {
        this.tcpContent = tcpContent;
    }
}
