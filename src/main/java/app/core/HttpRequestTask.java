/*
 * Packages one HTTP request's URL, headers, values, body, timeout, delay and a shared result
 * holder as a Callable, so an executor can run it later. call hands every field to
 * SdkHttpBridge.execute and returns whatever that produces.
 */
package app.core;

import com.jinglingmobsec.sdk.core.SdkHttpBridge;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps the request as a Callable so it can be submitted to an executor.
 */
public final class HttpRequestTask implements Callable {
    public final String[] headers;
    public final long delayMillis;
    public final String[] values;
    public final String url;
    public final long timeoutMillis;
    public final AtomicReference result;
    public final String body;

    /**
     * Parameter order differs from field order.
     */
    public HttpRequestTask(String url, AtomicReference result, long timeoutMillis, String[] headers, String[] values, long delayMillis, String body) {
        this.url = url;
        this.result = result;
        this.timeoutMillis = timeoutMillis;
        this.headers = headers;
        this.values = values;
        this.delayMillis = delayMillis;
        this.body = body;
    }

    @Override
    public final Object call() throws IOException {
        // Arguments are passed in the constructor's parameter order, not field order; an
        // IOException from the bridge propagates to whoever runs the task, such as an executor's
        // Future.
        return SdkHttpBridge.execute(this.url, this.result, this.timeoutMillis, this.headers, this.values, this.delayMillis, this.body);
    }
}
