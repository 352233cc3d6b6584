/*
 * Builds each ping as a fresh Datagram: the body holds only the channel id, and the header names
 * this thread's channel and sender, the client singleton's server as receiver, and the send time.
 * The frame is serialized with fastjson and handed as text to the singleton's sendMessage, so the
 * thread shares nothing but the done flag and that singleton.
 */
package com.norravio.im.nio.thread;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.im.nio.common.constants.Constants;
import com.norravio.im.nio.model.Datagram;
import com.norravio.im.nio.model.SvcContent;
import com.norravio.im.nio.model.TcpContent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Sends a ping at once and then every MESSAGE_PING_CLOCK seconds. The server's ping back refreshes
 * lastPingTime, which CheckPingBlockThread reads. setDone(false) stops it.
 */
public class PingBlockThread extends Thread {

    private static final Logger logger = Logger.getLogger(PingBlockThread.class);

    /**
     * Volatile so a setDone(false) from another thread is seen at the next loop test; that test
     * comes only after the current sleep, up to 30 s later.
     */
    private volatile boolean done = true;

    private String channelId;

    private String senderCode;

    public PingBlockThread(String channelId, String senderCode, String name) {
        super(name);
        this.channelId = channelId;
        this.senderCode = senderCode;
    }

    @Override
    public void run() {
        while (done) {
            ping();
            try {
                // 30 * 1000L is computed as long, giving 30000 ms; an interrupt just prints the
                // trace and the loop tests done again.
                Thread.sleep(Constants.MESSAGE_PING_CLOCK * 1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        logger.info(getName() + " ping thread exit");
    }

    private void ping() {
        Datagram datagram = new Datagram();
        SvcContent svcContent = new SvcContent();
        TcpContent tcpcontent = new TcpContent();
        datagram.setSvcCont(svcContent);
        datagram.setTcpContent(tcpcontent);
        Map map = new HashMap<>();
        map.put("channelId", channelId);
        svcContent.setMessage(map);
        tcpcontent.setChannelId(channelId);
        // Math.random() of 0.25 gives 25000, sent as "25000"; values span 0 to 99999 and can
        // repeat.
        tcpcontent.setTransactionID("" + (int) (Math.random() * 100000));
        tcpcontent.setServiceType(Constants.MESSAGE_TYPE_PING);
        tcpcontent.setSender(senderCode);
        tcpcontent.setReceiver(NorravioImClient.getInstance().server);
        tcpcontent.setSendTime(new Date().getTime());
        String pingMessage = JSONObject.toJSONString(datagram);
        logger.info("====================>" + getName() + " send message:" + pingMessage);
        NorravioImClient.getInstance().sendMessage(pingMessage);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
