/*
 * Unchecked exception for a failed OAID read, built from a message or a cause.
 */
package com.jls.oaid;

/**
 * An OAID read failed.
 */
public class OAIDException extends RuntimeException {
    public OAIDException(String message) {
        super(message);
    }

    public OAIDException(Throwable cause) {
        super(cause);
    }
}
