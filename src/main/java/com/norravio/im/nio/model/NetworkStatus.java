/*
 * Plain mutable holder whose four fields each have a getter and setter, with no checks or derived
 * values, so a field is null until set.
 */
package com.norravio.im.nio.model;

import java.util.Date;

/**
 * Connection state handed to the NetworkHealthyProcessor.
 */
public class NetworkStatus {

    private String status;

    private String desc;

    private String message;

    /**
     * The getter returns the stored Date itself, which a caller could still change.
     */
    private Date showDate;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getShowDate() {
        return showDate;
    }

    public void setShowDate(Date showDate) {
        this.showDate = showDate;
    }
}
