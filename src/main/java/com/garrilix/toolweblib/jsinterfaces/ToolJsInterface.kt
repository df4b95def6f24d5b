package com.garrilix.toolweblib.jsinterfaces

import android.app.Activity
import android.webkit.WebView

/**
 * The "android" object tool pages call; it belongs to one page and its activity.
 */
class ToolJsInterface(val webView: WebView, val activity: Activity)
