package com.norravio.im.nio.common.constants;

/**
 * Protocol values shared with the server. BACK and MESSAGE are the literals the app sends and
 * handles; the server echoes a request's service type as the messageType of its back.
 */
public class Constants {
    public static final String MESSAGE_TYPE_BACK = "back";
    public static final String MESSAGE_TYPE_MESSAGE = "message";
    public static final String MESSAGE_TYPE_NOTICE = "notice";
    public static final String MESSAGE_TYPE_BIND = "bind";
    public static final String MESSAGE_TYPE_PING = "ping";
    public static final String MESSAGE_TYPE_RECEIVE = "received";
    // Seconds between pings, and between ping checks
    public static final int MESSAGE_PING_CLOCK = 30;
}
