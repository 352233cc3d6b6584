/*
 * Base type for message services, plus two static helpers shared by the client threads. getBean
 * builds a service by reflection from a business type name. markNetworkStatus packages a status
 * string and message into a NetworkStatus and hands it to the client's configured
 * NetworkHealthyProcessor class.
 */
package com.norravio.im.nio.service.inf;

import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.im.nio.common.utils.StringUtil;
import com.norravio.im.nio.inf.NetworkHealthyProcessor;
import com.norravio.im.nio.model.Datagram;
import com.norravio.im.nio.model.NetworkStatus;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * @Description: 消息服务处理基本接口
 */
public abstract class ChatService {

    private static final Logger logger = Logger.getLogger(ChatService.class);

    public abstract Datagram sevice(Datagram data);


    /**
     * Maps businessType to the class com.norravio.im.nio.service.impl.<prefix>ChatServiceImpl,
     * where the prefix comes from StringUtil.firstCharUpperCase. Returns null if that class cannot
     * be loaded, instantiated or cast.
     */
    public static ChatService getBean(String businessType) {
        String servicePreName = StringUtil.firstCharUpperCase(businessType);
        String serviceBeanName = "com.norravio.im.nio.service.impl." + servicePreName + "ChatServiceImpl";
        ChatService chatService = null;
        try {
            // Needs an accessible no-argument constructor; any reflection or cast failure is
            // printed and null is returned, so callers must check for null.
            chatService = (ChatService) Class.forName(serviceBeanName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatService;
    }

    public static void markNetworkStatus(String status,String msg) {
        NetworkStatus networkStatus = new NetworkStatus();
        logger.info(" ######################markNetwork");
        try {
            // A fresh handler is built on each call, so state kept in its fields does not survive
            // between notifications; any failure here or in the callback is only logged.
            NetworkHealthyProcessor networkHealthy = NorravioImClient.getInstance().connectionHealthyProcessor.getDeclaredConstructor().newInstance();
            networkStatus.setShowDate(new Date());
            networkStatus.setMessage(msg);
            networkStatus.setStatus(status);
            networkStatus.setDesc(status);
            // Only "connected" and "establish" get their own callbacks; every other status,
            // including null, goes to networkDisConnect.
            if("connected".equals(status)){
                networkHealthy.networkConnect(networkStatus);
            }else  if("establish".equals(status)){
                networkHealthy.establishNetworkConnect(networkStatus);
            }else{
                networkHealthy.networkDisConnect(networkStatus);
            }
        } catch (Exception e) {
            logger.error(" ######################markNetwork error" + e.getMessage());
        }
        // Logged even after a failure, when the status may still be null.
        logger.info(" ######################markNetwork status:"+networkStatus.getStatus()+",desc:"+networkStatus.getDesc()+",msg:"+msg);
    }
}
