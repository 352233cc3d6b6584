package com.norravio.im.nio.common.constants;

/**
 * String labels for the network states connected, disconnected and establish.
 */
public class NetworkStatusConstants {
    public static final String NETWORK_CONNECTED="connected";
    public static final String NETWORK_DISCONNECTED="disconnected";
    public static final String NETWORK_ESTABLISH="establish";
}
