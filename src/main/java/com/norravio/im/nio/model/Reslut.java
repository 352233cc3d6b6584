package com.norravio.im.nio.model;

/**
 * The message object of a frame, read for its messageType.
 */
public class Reslut {

    private String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
