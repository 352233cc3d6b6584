/*
 * Keeps one shared client that connects to a TCP server over a SocketChannel and exchanges JSON
 * datagrams ending in a frame terminator. init stores the connection settings and processor
 * classes, then connectToServer opens the channel, registers it for reads and starts a receive
 * thread. It then sends a bind datagram, runs the message processor's connection-ready callback,
 * and starts a ping thread with the channelId that bind chose. After that, initCheckHeart starts
 * the checker thread. bind and received both send through sendMessage, and disConnect stops the
 * three threads and closes the channel and selector.
 */
package com.norravio.im.nio.client;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.nio.common.constants.Constants;
import com.norravio.im.nio.common.constants.NetworkStatusConstants;
import com.norravio.im.nio.common.exception.ServiceException;
import com.norravio.im.nio.common.utils.DateUtil;
import com.norravio.im.nio.inf.MessageProcessor;
import com.norravio.im.nio.inf.NetworkHealthyProcessor;
import com.norravio.im.nio.model.Datagram;
import com.norravio.im.nio.model.SvcContent;
import com.norravio.im.nio.model.TcpContent;
import com.norravio.im.nio.model.YunlanClientInfo;
import com.norravio.im.nio.service.inf.ChatService;
import com.norravio.im.nio.thread.CheckPingBlockThread;
import com.norravio.im.nio.thread.PingBlockThread;
import com.norravio.im.nio.thread.RecvMessageThread;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 客户端
 */
public class NorravioImClient {

    // 定义一个Logger
    private static final Logger logger = Logger.getLogger(NorravioImClient.class);

    /**
     * Replaced on every connectToServer; sendMessage writes to whichever channel is current.
     */
    public SocketChannel socket;

    private Selector selector;

    private String ip;

    private int port;

    /**
     * Key registered for OP_READ and handed to the receive thread; disConnect cancels it.
     */
    public SelectionKey sk;

    public RecvMessageThread recvMessageThread;

    public PingBlockThread pingBlockThread;

    public CheckPingBlockThread checkPingBlockThread;

    /**
     * Starts at the client's creation time and is read and replaced only through getLastPingTime
     * and setLastPingTime.
     */
    public Date lastPingTime=new Date();

    /**
     * Written as the sender of every datagram and passed to each new ping thread.
     */
    public String senderCode="";

    public String server="Server";

    /**
     * Empty until bind assigns it; each ping thread takes the value current when it is created.
     */
    public String channelId="";

    private String terminalType="";

    private String terminalInfo="";

    /**
     * Starts at 1 and grows after every connect attempt, success or failure, so each round of
     * threads gets distinct names.
     */
    private int recvThreadIndex=1;

    private static NorravioImClient instance;

    public InetSocketAddress serveraddress;

    /**
     * A class, not an instance: invokeConnnetionRead builds a fresh processor from it through the
     * no-argument constructor on every call.
     */
    public Class<MessageProcessor> messageProcessor;

    public Class<NetworkHealthyProcessor> connectionHealthyProcessor;

    /**
     * The unlocked check skips locking once the instance exists; the second check inside the lock
     * stops a thread that waited on the lock from creating another one.
     */
    public static NorravioImClient getInstance() {
        if (instance == null) {
            synchronized (NorravioImClient.class) {
                if (instance == null) {
                    instance = new NorravioImClient();
                }
            }
        }
        return instance;
    }

    /**
     * Only messageProcessor is checked for null, and this happens before any field is set; a null
     * connectionHealthyProcessor is stored as is.
     */
    public void init(String ip, int port, String senderCode,Class messageProcessor,Class connectionHealthyProcessor,String terminalType,String terminalInfo) throws ServiceException{
        if(messageProcessor==null){
            throw new ServiceException("MessageHandle can not be null,please check!");
        }
        this.ip=ip;
        this.port=port;
        this.terminalType=terminalType;
        this.terminalInfo=terminalInfo;
        this.senderCode=senderCode;
        this.messageProcessor=messageProcessor;
        this.connectionHealthyProcessor=connectionHealthyProcessor;
        // connectToServer catches its own exceptions, so the checker thread is started even when
        // the connection fails.
        this.connectToServer();
        this.initCheckHeart();
    }

    public void connectToServer() {

        logger.info("---------------------------------------------------------------");
        logger.info("|            nio client connect to server                     |");
        logger.info("|           All Rights Reserved norravio                    |");
        logger.info("|            website:www.vendor.example                       |");
        logger.info("|             anthor:jdoe                                     |");
        logger.info("|               date:2021-07-20 10:38                         |");
        logger.info("|            connect times is "+recvThreadIndex+"                               |");
        logger.info("|            connect date : "+ DateUtil.currentYourDate("yyyy-MM-dd HH:mm:ss")+"               |");
        logger.info("---------------------------------------------------------------");
        try {

            // On the first attempt, for example, the detail reads "establish times:1".
            ChatService.markNetworkStatus(NetworkStatusConstants.NETWORK_ESTABLISH,NetworkStatusConstants.NETWORK_ESTABLISH+" times:"+recvThreadIndex);

            selector = Selector.open();

            // 根据指定的地址来创建Socket对象
            socket = SocketChannel.open();
            // The connect runs in blocking mode so it returns only once connected; the channel
            // must then become non-blocking, because register rejects blocking channels with
            // IllegalBlockingModeException.
            socket.configureBlocking(true);
            serveraddress=new InetSocketAddress(ip, port);
            socket.connect(serveraddress);

            socket.configureBlocking(false);
            // 为Socket创建对应的SelectionKey
            sk = socket.register(selector, 0);
            // 设置该SelectionKey关心SelectionKey.OP_READ事件
            sk.interestOps(SelectionKey.OP_READ);
            // 唤醒选择器
            selector.wakeup();

            // 接收消息线程
            recvMessageThread = new RecvMessageThread(selector, socket, sk,"recvMessageThread-"+recvThreadIndex);
            // The receive thread is running before doInit sends the bind datagram.
            recvMessageThread.start();

            //绑定初始化
            doInit();

            // ping线程
            String name="pingBlockThread-"+recvThreadIndex;
            // This gets the channelId that bind in doInit above has just set.
            pingBlockThread = new PingBlockThread(channelId, senderCode,name);
            pingBlockThread.start();

        } catch (Exception e) {
            logger.error("connect error:"+e.getMessage());
            // A failed connect closes its channel; the selector opened for it is closed here, so
            // retries leave none behind.
            try {
                if (selector != null) {
                    selector.close();
                }
            } catch (IOException ignored) {
            }
        }

        // After a failed first attempt, for example, the counter is 2 and the next threads are
        // named with "-2".
        recvThreadIndex++;
    }

    /**
     * Starts the checker unless one is running (disConnect stops it); reconnects reuse it.
     */
    private void initCheckHeart(){
        logger.info("Norravio im client "+" start CheckPingBlockThread");
        if(checkPingBlockThread==null || !checkPingBlockThread.isDone()){
            checkPingBlockThread = new CheckPingBlockThread();
            checkPingBlockThread.start();
        }
    }

    /**
     * Adds about 400 ms to each connect. If the thread is interrupted during the first sleep, the
     * connection-ready callback is skipped.
     */
    public void doInit() {
        try {
            logger.info("Norravio im client "+ "  bind channel");
            this.bind();
            Thread.sleep(200);
            logger.info("Norravio im client "+ "  received  save message");
            this.invokeConnnetionRead();
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires that connectToServer and initCheckHeart have already set the thread, socket and
     * selector fields. If socket.close throws, the selector and key are left as they are.
     */
    public void disConnect(){
        try {
            recvMessageThread.setDone(false);
            pingBlockThread.setDone(false);
            checkPingBlockThread.setDone(false);
            socket.close();
            selector.close();
            sk.cancel();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void bind(){
        // Math.random() times 100000, cast to int, gives 0 to 99999. A terminalType of "android"
        // might therefore yield "android4217".
        channelId=terminalType+(int)(Math.random()*100000);
        // Same 0 to 99999 range, kept as a decimal string.
        String transactionID=""+(int)(Math.random()*100000);
        Datagram datagram=new Datagram();
        SvcContent svcContent=new SvcContent();
        TcpContent tcpcontent=new TcpContent();
        datagram.setSvcCont(svcContent);
        datagram.setTcpContent(tcpcontent);
        // The message body carries the chosen channelId and the terminal description.
        Map map=new HashMap<>();
        svcContent.setMessage(map);
        map.put("channelId",channelId);
        map.put("terminal",terminalInfo);
        tcpcontent.setChannelId(channelId);
        tcpcontent.setTransactionID(transactionID);
        tcpcontent.setServiceType(Constants.MESSAGE_TYPE_BIND);
        tcpcontent.setSender(senderCode);
        tcpcontent.setReceiver(server);
        tcpcontent.setSendTime(new Date().getTime());
        // The whole datagram, including the nested service and TCP parts, is serialised to one
        // JSON string by fastjson.
        String message= JSONObject.toJSONString(datagram);
        logger.error("====================>bind "+ " send message:"+message);
        sendMessage(message);
    }

    /**
     * Acknowledges receipt up to lastSendDt. It uses the current channelId, so it is meaningful
     * only after bind has run.
     */
    public void received(long lastSendDt){
        String transactionID=""+(int)(Math.random()*100000);
        Datagram datagram=new Datagram();
        SvcContent svcContent=new SvcContent();
        TcpContent tcpcontent=new TcpContent();
        datagram.setSvcCont(svcContent);
        datagram.setTcpContent(tcpcontent);
        Map map=new HashMap<>();
        map.put("lastSendDt",lastSendDt);
        svcContent.setMessage(map);
        tcpcontent.setChannelId(channelId);
        tcpcontent.setTransactionID(transactionID);
        tcpcontent.setServiceType(Constants.MESSAGE_TYPE_RECEIVE);
        tcpcontent.setSender(senderCode);
        tcpcontent.setReceiver(server);
        tcpcontent.setSendTime(new Date().getTime());
        String message= JSONObject.toJSONString(datagram);
        logger.error("====================>received "+ " send message:"+message);
        sendMessage(message);
    }

    /**
     * Builds the connection details from the current fields and hands them to a newly created
     * processor.
     */
    public void invokeConnnetionRead(){
        logger.info( " ######################call back "+"ObtionStoreMessage method");
        YunlanClientInfo yunlanClientInfo = new YunlanClientInfo();
        yunlanClientInfo.setChannelId(channelId);
        yunlanClientInfo.setConnectDt(new Date());
        yunlanClientInfo.setServerIp(ip);
        yunlanClientInfo.setServerPort(port);
        yunlanClientInfo.setUserCode(senderCode);
        yunlanClientInfo.setServerName(server);

        try {
            // Reads the class from the shared instance. A missing no-argument constructor or an
            // exception thrown inside the callback ends up in the catch below and is only logged.
            MessageProcessor processor=NorravioImClient.getInstance().messageProcessor.getDeclaredConstructor().newInstance();
            processor.connnetionReady(yunlanClientInfo);
        } catch (Exception e) {

            logger.error( " ######################call back "+"ObtionStoreMessage method error"+e.getMessage());
        }
    }

    /**
     * Each frame ends with "##@@\n" so the receiver can split the stream. getBytes uses the
     * platform default charset. Synchronized, so frames from different threads do not interleave.
     */
    public synchronized void sendMessage(String message) {
        //因为nio 是以字节流的形式传输的 所以要将字符串发出去  则需要先转化为字节
        message+="##@@\n";
        byte[] bytes =message.getBytes();
        //缓存工具类的创建 allocate(int capacity)
        //capacity容量（ByteBuffer里用来存放数据的容量，就是存放数据的字节数）
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        //添加字节
        buffer.put(bytes);
        //发送之前将Buffer状态置position = 0;状态
        buffer.flip();
        try {
            //开始发送数据: a non-blocking write may send only part of the buffer, so write until all is out
            while (buffer.hasRemaining()) {
                socket.write(buffer);
            }
        } catch (IOException e) {
            logger.error("======>send message error :"+e.getMessage());
            // Bytes not yet written are dropped, the status becomes "disconnected" with the
            // exception message, and the caller gets no exception.
            ChatService.markNetworkStatus("disconnected", e.getMessage());
        }
        // Success is logged only when every byte went out.
        if(!buffer.hasRemaining()){
            logger.debug("send message success message is :"+message);
        }
    }

    public Date getLastPingTime() {
        return lastPingTime;
    }

    public void setLastPingTime(Date lastPingTime) {
        this.lastPingTime = lastPingTime;
    }
}
