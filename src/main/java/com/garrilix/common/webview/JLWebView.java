/*
 * Extends WebView so that page loading events reach a single WebLoadingListener and the page's
 * file picker is launched from the hosting Activity. init installs a WebViewClient and a
 * WebChromeClient that read webLoadingListener when each event arrives, so the listener can be set
 * or replaced after construction. onShowFileChooser keeps the page's ValueCallback in
 * openFileChooserCallBack and starts the picker with FILE_CHOOSER_REQUEST_CODE; the host must
 * answer that callback from onActivityResult and clear it through the setter. Both loadUrl
 * overloads record their target in curLoadUrl before loading.
 */
package com.garrilix.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import app.core.WebLoadingListener;
import core.WebReloadListener;

/**
 * The app's WebView: JavaScript and DOM storage on, page events passed to the WebLoadingListener,
 * and the page's file chooser opened as an activity whose result goes to openFileChooserCallBack.
 */
public class JLWebView extends WebView {
    /**
     * Passed to startActivityForResult in onShowFileChooser; the host activity gets it back with
     * the picker's result.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 10086;

    /**
     * May be null; each callback checks it at event time, so a listener set later takes effect at
     * once.
     */
    private WebLoadingListener webLoadingListener;
    private WebReloadListener reloadListener;
    /**
     * The page's pending file request; WebView expects it answered once, with null meaning nothing
     * was picked.
     */
    private ValueCallback<Uri[]> openFileChooserCallBack;
    /**
     * Last URL passed to loadUrl, null before any load; links followed inside the page do not
     * update it.
     */
    private String curLoadUrl;

    public JLWebView(Context context, WebLoadingListener listener) {
        super(context);
        this.webLoadingListener = listener;
        init();
    }

    /**
     * Inflation path: no listener exists until setWebLoadingListener is called, so events before
     * that are dropped.
     */
    public JLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webLoadingListener != null) webLoadingListener.onPageStarted(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webLoadingListener != null) webLoadingListener.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures are forwarded, here and for HTTP errors below, so a
                // broken image or script does not report the whole page as failed.
                if (webLoadingListener != null && request.isForMainFrame()) webLoadingListener.onReceivedError(error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (webLoadingListener != null && request.isForMainFrame()) webLoadingListener.onReceivedHttpError(errorResponse);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webLoadingListener != null) webLoadingListener.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webLoadingListener != null) webLoadingListener.onReceivedTitle(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Without an Activity nothing can start the picker; false leaves the request to
                // WebView's default handling and keeps no callback.
                if (!(getContext() instanceof Activity)) return false;
                // A request still pending is answered with null before being replaced, so the
                // earlier page request is not left waiting.
                if (openFileChooserCallBack != null) openFileChooserCallBack.onReceiveValue(null);
                openFileChooserCallBack = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                ((Activity) getContext()).startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
                return true;
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // Both overloads record the URL first, so curLoadUrl matches the last requested load even
        // if loading fails.
        rememberUrl(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        rememberUrl(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    private void rememberUrl(String url) {
        // javascript: URLs run script in the current page instead of navigating, so the previous
        // URL is kept; null is ignored.
        if (url != null && !url.startsWith("javascript:")) curLoadUrl = url;
    }

    public WebLoadingListener getWebLoadingListener() {
        return webLoadingListener;
    }

    public void setWebLoadingListener(WebLoadingListener webLoadingListener) {
        this.webLoadingListener = webLoadingListener;
    }

    public WebReloadListener getReloadListener() {
        return reloadListener;
    }

    public void setReloadListener(WebReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public ValueCallback<Uri[]> getOpenFileChooserCallBack() {
        return openFileChooserCallBack;
    }

    public void setOpenFileChooserCallBack(ValueCallback<Uri[]> openFileChooserCallBack) {
        this.openFileChooserCallBack = openFileChooserCallBack;
    }

    public String getCurLoadUrl() {
        return curLoadUrl;
    }
}
