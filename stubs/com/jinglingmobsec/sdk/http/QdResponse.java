// Stand-in for the private security SDK's response envelope (com.jinglingmobsec.sdk.http.QdResponse), not served by
// any registry: only what the app calls. The backend answers {"status":..,"msg":..,"data":..,"result":..}.
package com.jinglingmobsec.sdk.http;

public class QdResponse<T> {
    /** The status a successful reply carries. */
    public static final int STATUS_SUCCESS = 200;

    private int status;
    private String msg;
    private T data;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }
}
