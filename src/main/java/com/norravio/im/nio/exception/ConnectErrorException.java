/*
 * Checked exception thrown when reading the server connection fails.
 */
package com.norravio.im.nio.exception;

public class ConnectErrorException extends Exception{

    public ConnectErrorException(String message) {
        super(message);
    }
}
