/*
 * Demo network status handler: all three callbacks print the same JSON dump of the status between
 * banners, so only the status field inside shows which one fired. markNetworkStatus creates a new
 * instance for each notification through the implicit no-argument constructor, so no state carries
 * over.
 */
package com.norravio.im.nio.start;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.nio.inf.NetworkHealthyProcessor;
import com.norravio.im.nio.model.NetworkStatus;

public class NetworkHealthyHandler implements NetworkHealthyProcessor {

    @Override
    public void networkDisConnect(NetworkStatus networkStatus) {
        String message = JSONObject.toJSONString(networkStatus);
        System.out.println("********************************networkStatus:" + message + "*****************************");
    }

    @Override
    public void networkConnect(NetworkStatus networkStatus) {
        String message = JSONObject.toJSONString(networkStatus);
        System.out.println("********************************networkStatus:" + message + "*****************************");
    }

    @Override
    public void establishNetworkConnect(NetworkStatus networkStatus) {
        String message = JSONObject.toJSONString(networkStatus);
        System.out.println("********************************networkStatus:" + message + "*****************************");
    }
}
