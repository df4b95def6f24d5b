/*
 * One listener receives the whole load of a page: the start and finish URLs, progress values, the
 * title, and any resource or HTTP errors.
 */
package app.core;

import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Page loading events of a JLWebView.
 */
public interface WebLoadingListener {
    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(String title);

    void onReceivedError(WebResourceError error);

    void onReceivedHttpError(WebResourceResponse errorResponse);
}
