// Stand-in for the private security SDK's HTTP settings (com.jinglingmobsec.sdk.http.HttpModule), not served by any
// registry: only what the app calls. The HTTP-DNS resolver is null until one is set; RetrofitApiManager's
// client resolves through it when set, through the system DNS otherwise.
package com.jinglingmobsec.sdk.http;

import okhttp3.Dns;

public final class HttpModule {
    private static volatile Dns httpDnsResolver;

    private HttpModule() {
    }

    public static Dns getHttpDnsResolver() {
        return httpDnsResolver;
    }

    public static void setHttpDnsResolver(Dns resolver) {
        httpDnsResolver = resolver;
    }
}
