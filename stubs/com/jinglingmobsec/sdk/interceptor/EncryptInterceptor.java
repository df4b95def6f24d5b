// Stand-in for the private security SDK's OkHttp crypto interceptor (com.jinglingmobsec.sdk.interceptor.EncryptInterceptor),
// not served by any registry: only what the app calls, plus the interceptor RetrofitApiManager installs.
// Wire format (NativeCrypto's scheme): a request with a body is sent as the Base64 text of the encrypted body,
// Content-Type text/plain, header "Jl-Encrypt: 1", the original Content-Type in "Jl-Content-Type". A reply with
// header "Jl-Encrypt: 1" is decrypted before the app sees it (as application/json) and noted in lastDecryptInfo;
// other replies pass unchanged.
package com.jinglingmobsec.sdk.interceptor;

import com.jinglingmobsec.sdk.crypto.NativeCrypto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public final class EncryptInterceptor implements Interceptor {
    public static final String HEADER = "Jl-Encrypt";
    public static final String CONTENT_TYPE_HEADER = "Jl-Content-Type";

    public static volatile DecryptInfo lastDecryptInfo;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Request.Builder builder = request.newBuilder()
                    .header(HEADER, "1")
                    .method(request.method(), RequestBody.create(encrypt(buffer.readByteArray()),
                            MediaType.get("text/plain; charset=utf-8")));
            if (body.contentType() != null) {
                builder.header(CONTENT_TYPE_HEADER, body.contentType().toString());
            }
            request = builder.build();
        }
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (!"1".equals(response.header(HEADER)) || responseBody == null) {
            return response;
        }
        String encrypted = responseBody.string();
        byte[] plain = decrypt(encrypted);
        lastDecryptInfo = new DecryptInfo();
        return response.newBuilder()
                .removeHeader(HEADER)
                .body(ResponseBody.create(new String(plain, StandardCharsets.UTF_8),
                        MediaType.get("application/json; charset=utf-8")))
                .build();
    }

    private static String encrypt(byte[] plain) throws IOException {
        try {
            return NativeCrypto.encrypt(plain);
        } catch (GeneralSecurityException e) {
            throw new IOException("jinglingmobsec encryption failed", e);
        }
    }

    private static byte[] decrypt(String encrypted) throws IOException {
        try {
            return NativeCrypto.decrypt(encrypted);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("jinglingmobsec decryption failed", e);
        }
    }
}
