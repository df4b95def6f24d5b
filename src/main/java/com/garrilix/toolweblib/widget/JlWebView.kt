package com.garrilix.toolweblib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The tool pages' WebView: JavaScript on, and the chrome client it was given kept readable.
 */
@SuppressLint("SetJavaScriptEnabled")
class JlWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /** The client last passed to setWebChromeClient. */
    var chromeClient: WebChromeClient? = null
        private set

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        chromeClient = client
        super.setWebChromeClient(client)
    }

    /** Exposes [target] to the page's scripts as window.[name]; a null target is skipped. */
    @SuppressLint("JavascriptInterface")
    fun addJavascriptObject(target: Any?, name: String) {
        if (target != null) {
            addJavascriptInterface(target, name)
        }
    }
}
