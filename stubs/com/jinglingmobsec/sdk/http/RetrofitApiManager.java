// Stand-in for the private security SDK's Retrofit holder (com.jinglingmobsec.sdk.http.RetrofitApiManager), not served
// by any registry: only what the app calls. Services are real Retrofit services over OkHttp with the SDK's
// EncryptInterceptor, after the app's CryptoInterceptor pair for requests naming an encryption type. The base URL is the system property "jinglingmobsec.base_url" (default
// http://127.0.0.1:8080/), read on every getApiService call so tests can point it at a local server.
// Bodies are read with Gson (String return types get the raw text).
package com.jinglingmobsec.sdk.http;

import com.google.gson.Gson;
import com.jinglingmobsec.sdk.interceptor.EncryptInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitApiManager {
    public static final String BASE_URL_PROPERTY = "jinglingmobsec.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final RetrofitApiManager INSTANCE = new RetrofitApiManager();

    private final Gson gson = new Gson();
    private Retrofit retrofit;

    private RetrofitApiManager() {
    }

    public static RetrofitApiManager getInstance() {
        return INSTANCE;
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public <T> T getApiService(Class<T> service) {
        return retrofit().create(service);
    }

    /** The client the services use; HttpModule's resolver, when set, replaces the system DNS. */
    public OkHttpClient client() {
        Dns dns = HttpModule.getHttpDnsResolver();
        return new OkHttpClient.Builder()
                .addInterceptor(named(new app.core.CryptoInterceptor(0)))
                .addInterceptor(named(new app.core.CryptoInterceptor(1)))
                .addInterceptor(new EncryptInterceptor())
                .dns(dns != null ? dns : Dns.SYSTEM)
                .build();
    }

    /** A request that names an encryption type (header Garrilix-Encryption) goes through the app's CryptoInterceptor. */
    private static Interceptor named(Interceptor crypto) {
        return chain -> chain.request().header("Garrilix-Encryption") == null ? chain.proceed(chain.request()) : crypto.intercept(chain);
    }

    private synchronized Retrofit retrofit() {
        String baseUrl = baseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client())
                    .addConverterFactory(new GsonConverterFactory())
                    // Callbacks come on the main thread, as Retrofit does on a device.
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    private final class GsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == String.class) {
                return ResponseBody::string;
            }
            return body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(gson.toJson(value, type), MediaType.get("application/json; charset=utf-8"));
        }
    }
}
