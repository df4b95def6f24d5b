// Stand-in for the private security SDK's raw HTTP bridge (com.jinglingmobsec.sdk.core.SdkHttpBridge), not served by
// any registry: only what the app calls. After waiting delayMillis, it sends one request over OkHttp (POST of
// body when body is non-null, GET otherwise) with headers[i]: values[i], bounded by timeoutMillis; the reply
// text goes into result and is returned. A non-2xx reply throws IOException.
package com.jinglingmobsec.sdk.core;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class SdkHttpBridge {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private SdkHttpBridge() {
    }

    public static Object execute(String url, AtomicReference result, long timeoutMillis, String[] headers,
                                 String[] values, long delayMillis, String body) throws IOException {
        if (delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("interrupted before the request");
            }
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (int i = 0; headers != null && values != null && i < headers.length && i < values.length; i++) {
            builder.header(headers[i], values[i]);
        }
        if (body != null) {
            builder.post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")));
        }
        OkHttpClient client = CLIENT.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String text = response.body() != null ? response.body().string() : "";
            result.set(text);
            return text;
        }
    }
}
