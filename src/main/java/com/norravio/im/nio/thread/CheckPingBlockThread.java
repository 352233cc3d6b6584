/*
 * Watchdog for the ping heartbeat. Every MESSAGE_PING_CLOCK seconds it measures how long ago the
 * shared client's lastPingTime was set, which the receive thread updates when a ping reply
 * arrives. A gap over twice the clock stops the ping and receive threads, closes the socket,
 * reports disconnected and reconnects on this thread; otherwise it reports connected.
 */
package com.norravio.im.nio.thread;

import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.im.nio.common.constants.Constants;
import com.norravio.im.nio.service.inf.ChatService;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * @Description: 检查 消息通道多久未传递ping消息了
 */
public class CheckPingBlockThread extends Thread {

    private static final Logger logger = Logger.getLogger(CheckPingBlockThread.class);
    /**
     * Volatile so setDone(false) from another thread ends the loop; true means keep running.
     */
    private volatile boolean done = true;

    @Override
    public void run() {
        while (done) {
            try {
                // An interrupt only cuts the sleep short and is printed; the loop goes on.
                Thread.sleep((Constants.MESSAGE_PING_CLOCK) * 1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!done) {// stopped while asleep (disConnect): no last check
                break;
            }
            Date now = new Date();
            // lastPingTime must be set before the first check; a null here throws out of run and
            // ends the watchdog.
            Date lastPingTime = NorravioImClient.getInstance().lastPingTime;
            //ping间隔
            long timerLength = now.getTime() - lastPingTime.getTime();
            logger.error("CheckPingBlockThread  now woking start ,timerLength is " + timerLength);
            // For example, a 30 second clock gives a limit of 60000 ms: a gap of 61000 reconnects,
            // while 59000 reports connected.
            if (timerLength > (Constants.MESSAGE_PING_CLOCK * 2L) * 1000L) {
                logger.error("====================>ping  interval  is too long ,now reconnented! ");
                if (NorravioImClient.getInstance().pingBlockThread != null) {//主要是停止线程，使线程自动退出
                    NorravioImClient.getInstance().pingBlockThread.setDone(false);
                }
                if (NorravioImClient.getInstance().recvMessageThread != null) {//停止接收消息线程
                    NorravioImClient.getInstance().recvMessageThread.setDone(false);
                }
                try {
                    if (NorravioImClient.getInstance().socket != null) {
                        NorravioImClient.getInstance().socket.close();//回收SocketChannel
                    }
                } catch (Exception e) {
                    logger.info("colod socket error :" + e.getMessage());
                }
                ChatService.markNetworkStatus("disconnected","pingBlock is too long");
                // Runs on this thread, so the next check waits until connectToServer returns.
                NorravioImClient.getInstance().connectToServer();
            }else {
                // Reported on every healthy cycle, so the handler gets a connected notice at each
                // interval.
                ChatService.markNetworkStatus("connected","ping is working Normal");
                logger.error("ping check now woking  end===>  ping is working Normal ");
            }
        }
    }

    /**
     * @return the done
     */
    public boolean isDone() {
        return done;
    }

    /**
     * @param done the done to set
     */
    public void setDone(boolean done) {
        this.done = done;
    }

}
