/*
 * Plain mutable holder of one connection's details: channel and user codes, server name, address
 * and port, and the connect time, each behind a getter and setter with no checks.
 */
package com.norravio.im.nio.model;

import java.util.Date;

/**
 * Details of a ready connection, handed to MessageProcessor.connnetionReady.
 */
public class YunlanClientInfo {

    private String channelId;

    private String userCode;

    private String serverName;

    private String serverIp;

    /**
     * A primitive int, so it reads 0 rather than null until set.
     */
    private int serverPort;

    /**
     * The getter returns this Date itself, so a caller's change to it shows here.
     */
    private Date connectDt;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public Date getConnectDt() {
        return connectDt;
    }

    public void setConnectDt(Date connectDt) {
        this.connectDt = connectDt;
    }
}
