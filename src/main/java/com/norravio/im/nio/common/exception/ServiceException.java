/*
 * Checked exception carrying only a message; init throws it when no message processor class is
 * given.
 */
package com.norravio.im.nio.common.exception;

/**
 * 特定异常类
 */
public class ServiceException extends Exception{

    public ServiceException(String msg){
        super(msg);
    }
}
