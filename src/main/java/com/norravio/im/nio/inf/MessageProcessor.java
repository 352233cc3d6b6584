package com.norravio.im.nio.inf;

import com.norravio.im.nio.model.Datagram;
import com.norravio.im.nio.model.YunlanClientInfo;

/**
* @Description: 消息处理回调接口，使用人需要实现此接口完成自己的业务回调
*/
public interface MessageProcessor {

    /**
     * 处理消息回调
     */
    void messageHandle(Datagram datagram);

    /**
     * 信道准备就绪
     */
    void connnetionReady(YunlanClientInfo info);

    /**
     * 获取离线消息完毕
     */
    void obtionStoreMessageEndHandle(Datagram datagram);
}
