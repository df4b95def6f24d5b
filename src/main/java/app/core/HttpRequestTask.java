package app.core;

import com.jinglingmobsec.sdk.core.SdkHttpBridge;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps the request as a Callable so it can be submitted to an executor. call() passes
 * delayMillis2 before delayMillis1, mirroring the constructor's values-then-delay order.
 */
public final class HttpRequestTask implements Callable {
    public final String[] headers;
    public final long delayMillis1;
    public final String[] delayMillis2;
    public final String url;
    public final long timeoutMillis;
    public final AtomicReference result;
    public final String body;

    /**
     * Parameter order differs from field order: t sets timeoutMillis, values sets delayMillis2,
     * and delay sets delayMillis1.
     */
    public HttpRequestTask(String u, AtomicReference r, long t, String[] headers, String[] values, long delay, String b) {
        this.url = u;
        this.result = r;
        this.timeoutMillis = t;
        this.headers = headers;
        this.delayMillis2 = values;
        this.delayMillis1 = delay;
        this.body = b;
    }

    @Override
    public final Object call() throws IOException {
        return SdkHttpBridge.execute(this.url, this.result, this.timeoutMillis, this.headers, this.delayMillis2, this.delayMillis1, this.body);
    }
}
