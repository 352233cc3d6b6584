/*
 * Demo entry point that starts the shared client with the demo handlers.
 */
package com.norravio.im.nio.start;

import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.im.nio.common.exception.ServiceException;

import org.apache.log4j.Logger;

public class StartNioClient {
    private static final Logger logger = Logger.getLogger(StartNioClient.class);

    public static void main(String[] args) {
        try {
            // The host comes from the ychat.host system property, with a fallback; the port is
            // fixed at 8011.
            NorravioImClient.getInstance().init(System.getProperty("ychat.host", "203.0.113.10"),8011, "0000000", ClientMessageHandler.class, NetworkHealthyHandler.class,"demo","");
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        // Logged whether or not init threw.
        logger.info("start nio end");
    }
}
