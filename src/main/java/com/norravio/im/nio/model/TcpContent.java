/*
 * Plain header holder whose Java field names never reach the JSON: fastjson reads and writes each
 * field under its @JSONField name, and a field added without one would go out under its Java name
 * instead. Getters and setters do no checks.
 */
package com.norravio.im.nio.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Frame header, under the same keys as the app's TcpCont (sender is MsgSender, receiver MsgReceiver).
 */
public class TcpContent {

    /**
     * Epoch milliseconds; PingBlockThread sets it from new Date().getTime(). Being a primitive
     * long, it reads 0 when never set or missing from parsed JSON.
     */
    @JSONField(name = "SendTime")
    private long sendTime;

    /**
     * Also a primitive long, defaulting to 0 when no value was set or parsed.
     */
    @JSONField(name = "ServerTime")
    private long serverTime;

    /**
     * Carries a Constants message-type literal; PingBlockThread's frames use the ping one.
     */
    @JSONField(name = "ServiceType")
    private String serviceType;

    /**
     * Free-form text; PingBlockThread fills it with a decimal number from 0 to 99999.
     */
    @JSONField(name = "TransactionID")
    private String transactionID;

    @JSONField(name = "ChannelId")
    private String channelId;

    @JSONField(name = "Sign")
    private String sign;

    @JSONField(name = "MsgSender")
    private String sender;

    @JSONField(name = "MsgReceiver")
    private String receiver;

    @JSONField(name = "TargetType")
    private String targetType;

    /**
     * Null when unset; fastjson by default leaves null fields out of the JSON it writes.
     */
    @JSONField(name = "GroupCode")
    private String groupCode;

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
