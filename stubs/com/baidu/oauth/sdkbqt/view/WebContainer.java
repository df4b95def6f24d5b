// Stand-in for the Baidu OAuth SDK (com.baidu.oauth), not served by any registry: only what the app calls.
package com.baidu.oauth.sdkbqt.view;

import android.webkit.WebView;

/** The SDK's web container: the page's WebView, which the app reloads. */
public class WebContainer {
    public WebView webView;
}
