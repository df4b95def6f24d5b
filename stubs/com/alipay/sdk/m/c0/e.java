// Stand-in for the Alipay SDK internals (com.alipay.sdk), not served by any registry: only what the app calls.
package com.alipay.sdk.m.c0;

import android.content.Context;
import android.webkit.WebView;

/**
 * A page of the SDK's web container.
 */
public class e extends WebView {

    public e(Context context) {
        super(context);
    }

    /** Loads url, which may be a javascript: URL run in the page. */
    public void loadPageUrl(String url) {
        loadUrl(url);
    }
}
