/*
 * Hands each LiveData value to the game page by loading a javascript: URL on its WebView.
 */
package core

import androidx.lifecycle.Observer
import com.daltalin.gm.activity.GMWebActivity
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.utils.GsonUtil

/**
 * 微信登录结果转给游戏页：WechatBean 以 JSON 交给 loginWxSuccess，其他值交给 loginWxFail
 */
class SdkEventObserver(val activity: GMWebActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is WechatBean) {
            activity.mDatabind.webView.loadUrl("javascript:loginWxSuccess('${escapeJs(GsonUtil.serializedToJson(value))}')")
        } else {
            activity.mDatabind.webView.loadUrl("javascript:loginWxFail('${escapeJs(value)}')")
        }
    }

    /**
     * Backslashes are escaped first so the ones added for quotes and line breaks are not doubled;
     * the text stays one single-quoted JS string, and a null value becomes "null".
     */
    private fun escapeJs(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
