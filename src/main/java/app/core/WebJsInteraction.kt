/*
 * A bridge whose annotated methods page JavaScript can call. Each method moves its work to the UI
 * thread, because JavaScript interface calls arrive on a WebView background thread.
 */
package app.core

import android.app.Activity
import android.webkit.JavascriptInterface
import com.daltalin.gm.web.WebViewWithdrawActivity

/**
 * 网页 JS 接口（对象名 android）：submitWithdraw 提交提现，closePage 关闭页面
 */
class WebJsInteraction(val activity: Activity, val owner: Any?) {

    private var jsHbyListener: SdkInitCallback? = null

    fun setJsHbyListener(listener: SdkInitCallback) {
        jsHbyListener = listener
    }

    @JavascriptInterface
    fun submitWithdraw(json: String) {
        val page = activity as? WebViewWithdrawActivity ?: return
        page.runOnUiThread { WebViewWithdrawActivity.submitWithdraw(page, json) }
    }

    @JavascriptInterface
    fun closePage() {
        // The page closes only after a listener whose owner is an Activity has been set. Otherwise
        // the call does nothing.
        val page = jsHbyListener?.owner as? Activity ?: return
        page.runOnUiThread { page.finish() }
    }
}
