/*
 * Demo message processor that prints every callback's payload to standard output as JSON. The
 * receive thread builds a new instance for each frame it delivers, so fields would not persist
 * between calls.
 */
package com.norravio.im.nio.start;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.im.nio.inf.MessageProcessor;
import com.norravio.im.nio.model.Datagram;
import com.norravio.im.nio.model.YunlanClientInfo;

/**
 * @Description: 客户端接入实例demo 消息处理器
 */
public class ClientMessageHandler implements MessageProcessor {


    @Override
    public void messageHandle(Datagram datagram) {
        String message = JSONObject.toJSONString(datagram);
        System.out.println("------> yes ! get new message:" + message);

    }

    @Override
    public void connnetionReady(YunlanClientInfo info) {
        String msg = JSONObject.toJSONString(info);
        System.out.println("------> yes ! init obtion  message start:" + msg);
        // Once the channel is ready, passes the current time in epoch milliseconds to the shared
        // client's received method.
        NorravioImClient.getInstance().received(System.currentTimeMillis());
    }

    @Override
    public void obtionStoreMessageEndHandle(Datagram datagram) {
        String message = JSONObject.toJSONString(datagram);
        System.out.println("------> yes ! obtion  message end:" + message);
    }
}
