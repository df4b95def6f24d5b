// Stand-in for the private security SDK's request error (com.jinglingmobsec.sdk.http.HttpErrorException), not served
// by any registry: only what the app calls.
package com.jinglingmobsec.sdk.http;

public class HttpErrorException extends Exception {
    private final int code;

    public HttpErrorException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
