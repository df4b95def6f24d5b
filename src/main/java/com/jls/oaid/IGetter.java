package com.jls.oaid;

/**
 * Receives the outcome of one OAID read: exactly one of the two calls.
 */
public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
