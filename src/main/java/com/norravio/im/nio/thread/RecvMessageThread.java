/*
 * Receive loop for the client connection. It waits on a selector with a one-second timeout, reads
 * each readable event, joins the bytes onto any unfinished frame and cuts complete frames at the
 * "##@@" delimiter. Each frame is parsed as a JSON Datagram and routed by service type and message
 * type: ping replies refresh the client's lastPingTime, bind replies are dropped, and data goes to
 * a new instance of the configured MessageProcessor. setDone(false) stops it within about a
 * second.
 */
package com.norravio.im.nio.thread;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.im.nio.common.constants.Constants;
import com.norravio.im.nio.common.utils.DateUtil;
import com.norravio.im.nio.common.utils.StringUtil;
import com.norravio.im.nio.exception.ConnectErrorException;
import com.norravio.im.nio.inf.MessageProcessor;
import com.norravio.im.nio.model.Datagram;
import com.norravio.im.nio.model.Reslut;
import com.norravio.im.nio.service.inf.ChatService;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class RecvMessageThread extends Thread {

    private static final Logger logger = Logger.getLogger(RecvMessageThread.class);

    /**
     * Volatile so a stop from another thread is seen; it is checked once per select round.
     */
    private volatile boolean done = true;

    private Selector selector;

    /**
     * readData always reads from this channel and re-arms sk, whichever key fired.
     */
    private SocketChannel socket;

    private SelectionKey sk;

    public String name;

    // Bytes after the last "##@@" of earlier reads: the start of a frame still arriving
    private byte[] rest = new byte[0];

    public RecvMessageThread(Selector selector, SocketChannel socket, SelectionKey key, String name) {
        this.selector = selector;
        this.socket = socket;
        this.sk = key;
        this.name = name;
    }

    @Override
    public void run() {
        logger.info("norravio im client recvMessageThread start name is " + name);
        try {
            while (done) {
                logger.debug("selector " + name + "，done is " + done + "  waitting  event....");
                // The one-second timeout lets the loop recheck done even when no data arrives.
                selector.select(1000);
                Set<SelectionKey> keys = selector.selectedKeys();
                Iterator<SelectionKey> iter = keys.iterator();

                while (iter.hasNext()) {
                    SelectionKey key = iter.next();
                    // The selector never clears its selected set itself, so each key is removed
                    // before handling to avoid seeing it again.
                    iter.remove();
                    try {
                        handleInput(key);
                    } catch (Exception e) {
                        logger.info(name + "handleInput receive message thread exception");
                        e.printStackTrace();
                        ChatService.markNetworkStatus("disconnected", e.getMessage());
                    }
                }
            }
            logger.info(this.name + " receive message thread exit");
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    private void handleInput(SelectionKey key) throws IOException, ConnectErrorException {
        if (key.isAcceptable()) {
            logger.info(this.name + " connect event ready");
        } else if (key.isReadable()) {
            logger.info(this.name + " Readable event happened");
            this.readData(key);
        } else if (key.isWritable()) {
            logger.info("Writeable event happened");
        } else {
            logger.info("others event happened");
        }
    }

    public void readData(SelectionKey key) throws ConnectErrorException {
        try {
            // A fresh 10 MiB buffer per event; bytes beyond it stay in the channel for the next
            // readable event.
            ByteBuffer input = ByteBuffer.allocate(10 * 1024 * 1024);
            int readBytes = this.socket.read(input);
            logger.info(this.name + " readData readBytes:" + readBytes);
            if (readBytes > 0) {
                input.flip();
                // Sets interest to reads only, replacing whatever else sk was watching.
                this.sk.interestOps(SelectionKey.OP_READ);//继续关注读事件
                // Leftover bytes from earlier reads go first, then the new data.
                byte[] bytes = new byte[rest.length + input.remaining()]; //新建字节数组，input.remaining()获取下标0到下标position的长度。
                System.arraycopy(rest, 0, bytes, 0, rest.length);
                input.get(bytes, rest.length, input.remaining()); //讲buff里的数据写入bytes
                // Whole frames end at the last "##@@"; the bytes after it wait for the next read
                int end = new String(bytes, "ISO-8859-1").lastIndexOf("##@@") + 4;
                // With no delimiter yet, -1 + 4 = 3, so end becomes 0: the whole buffer waits in
                // rest and the message is empty.
                if (end < 4) {
                    end = 0;
                }
                rest = Arrays.copyOfRange(bytes, end, bytes.length);
                // The cut falls just after an ASCII delimiter, so UTF-8 characters inside complete
                // frames are never split.
                String message = new String(bytes, 0, end, "UTF-8"); //转换成字符串
                logger.info(this.name + " --------------------------->get new message:" + message);
                try {
                    this.dealMessage(message);
                } catch (Exception e) {
                    logger.info(this.name + " --------------------------->call dealMessage exception:" + e.getMessage());
                    e.printStackTrace();
                }
                // Reported after every read with data, even one that completed no frame.
                ChatService.markNetworkStatus("connected", "receive message normal");
            } else if (readBytes < 0) {
                // End of stream: the key is cancelled and the channel closed, so the validity
                // check below is skipped.
                key.cancel();
                this.socket.close();
                ChatService.markNetworkStatus("disconnected","server closed connection");
            }
            /**
             * 状态还原
             */
            if (key.isValid()) {
                // Clears only write interest; read interest stays.
                key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);   //清除写事件关注
            }
        } catch (Exception e) {
            e.printStackTrace();
            ChatService.markNetworkStatus("disconnected", e.getMessage());
            // run catches this and reports disconnected again, so a failed read gives the handler
            // two disconnect notices.
            throw new ConnectErrorException("connect reset");
        }
    }

    private void dealMessage(String messageText) {
        logger.info(name + " -------------->dealMessage :" + messageText);
        // split drops trailing empty strings, so nothing appears for the bytes after the final
        // delimiter.
        String[] messages = messageText.split("##@@");
        for (int i = 0; i < messages.length; i++) {
            if (StringUtil.isEmpty(messages[i])) {
                continue;
            }
            // Line feeds are stripped before parsing.
            String message = messages[i].replaceAll("##@@", "").replaceAll("\\n", "");
            if (StringUtil.isEmpty(message)) {
                continue;
            }
            // Invalid JSON or a missing tcpContent or svcCont throws out of this method, and the
            // frames after it in this read are not delivered.
            Datagram data = JSONObject.parseObject(message, Datagram.class);
            String serviceType = data.getTcpContent().getServiceType();
            Object resultObj = data.getSvcCont().getMessage();
            // The message object is written back to JSON and read again as Reslut, whatever shape
            // the first parse gave it.
            Reslut reslut = JSONObject.parseObject(JSONObject.toJSONString(resultObj), Reslut.class);
            String messageType = reslut.getMessageType();
            if (Constants.MESSAGE_TYPE_BACK.equals(serviceType)) {
                if (Constants.MESSAGE_TYPE_PING.equals(messageType)) {//PING 消息回执处理 设置最后一次PING时间
                    logger.info(" =====>ping back dealing  date is " + DateUtil.currentYourDate("yyyy-MM-dd HH:mm:ss"));
                    NorravioImClient.getInstance().setLastPingTime(new Date());
                } else if (!Constants.MESSAGE_TYPE_BIND.equals(messageType)) {
                    if (Constants.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                        logger.info(name + "------------>messageBack call back dealing method,serviceType is :" + serviceType + "  messageType is : " + messageType + "################# \n");
                        invokeMessageProcessor(data);
                    } else if (Constants.MESSAGE_TYPE_NOTICE.equals(messageType)) {
                        logger.info(name + "------------>notice Back call back dealing method,serviceType is :" + serviceType + "  messageType is : " + messageType + "################# \n");
                        invokeMessageProcessor(data);
                    } else if (Constants.MESSAGE_TYPE_RECEIVE.equals(messageType)) {
                        logger.info(name + "------------>recrive Back call back dealing method,serviceType is :" + serviceType + "  messageType is : " + messageType + "################# \n");
                        invokerReceiveProcessor(data);
                    }
                }
            } else {
                // Any other service type goes to messageHandle whatever its message type.
                logger.info(name + "------------> dealing method,serviceType is :" + serviceType + "  messageType is : " + messageType + "################# \n");
                invokeMessageProcessor(data);
            }
        }
    }

    private void invokerReceiveProcessor(Datagram data) {
        logger.info(name + " ######################call back dealing method");
        try {
            // A new processor per frame through its no-argument constructor; a failure is logged
            // here so later frames still go through.
            MessageProcessor messageProcessor = NorravioImClient.getInstance().messageProcessor.getDeclaredConstructor().newInstance();
            messageProcessor.obtionStoreMessageEndHandle(data);
        } catch (Exception e) {
            logger.error(name + " ######################call back dealing method error" + e.getMessage());
        }


    }

    public void invokeMessageProcessor(Datagram data) {
        logger.info(name + " ######################call back dealing method");
        try {
            // Same per-frame instance as above; failures stop here.
            MessageProcessor messageProcessor = NorravioImClient.getInstance().messageProcessor.getDeclaredConstructor().newInstance();
            messageProcessor.messageHandle(data);
        } catch (Exception e) {
            logger.error(name + " ######################call back dealing method error" + e.getMessage());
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
