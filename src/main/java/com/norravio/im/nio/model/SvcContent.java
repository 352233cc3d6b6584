package com.norravio.im.nio.model;

/**
 * Frame body: message always holds an object with messageType; sender, receiver and groupInfo are
 * passed through for the app.
 */
public class SvcContent {

    private Object message;

    private Object sender;

    private Object receiver;

    private Object groupInfo;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getSender() {
        return sender;
    }

    public void setSender(Object sender) {
        this.sender = sender;
    }

    public Object getReceiver() {
        return receiver;
    }

    public void setReceiver(Object receiver) {
        this.receiver = receiver;
    }

    public Object getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(Object groupInfo) {
        this.groupInfo = groupInfo;
    }
}
