// Stand-in for the private security SDK's HTTP settings (com.jinglingmobsec.sdk.http.HttpModule), not served by any
// registry: only what the app calls. The HTTP-DNS resolver is the one set, else an app.core.HttpDnsResolver built on
// first use when the system property "jinglingmobsec.dns_server" names the DNS server ("jinglingmobsec.dns_pins": its
// comma-separated certificate pins, "jinglingmobsec.dns_token": its token), its cache kept in the preferences "http_dns";
// null without a server. RetrofitApiManager's client resolves through it when there is one, through the system DNS otherwise.
package com.jinglingmobsec.sdk.http;

import okhttp3.Dns;

public final class HttpModule {
    private static volatile Dns httpDnsResolver;

    private HttpModule() {
    }

    public static synchronized Dns getHttpDnsResolver() {
        String server = System.getProperty("jinglingmobsec.dns_server");
        if (httpDnsResolver == null && server != null) {
            String pins = System.getProperty("jinglingmobsec.dns_pins", "");
            app.core.HttpDnsResolver resolver = new app.core.HttpDnsResolver(server, System.getProperty("jinglingmobsec.dns_token", ""),
                    java.util.Collections.emptySet(), pins.isEmpty() ? java.util.Collections.emptyList() : java.util.Arrays.asList(pins.split(",")));
            resolver.setPrefs(com.garrilix.common.app.JlApp.Companion.getInstance().getSharedPreferences("http_dns", 0));
            resolver.loadFromPrefs();
            httpDnsResolver = resolver;
        }
        return httpDnsResolver;
    }

    public static void setHttpDnsResolver(Dns resolver) {
        httpDnsResolver = resolver;
    }
}
