package app.core

import android.webkit.WebViewClient

/**
 * Base of the app's WebView clients.
 */
open class BaseWebViewClient : WebViewClient()
