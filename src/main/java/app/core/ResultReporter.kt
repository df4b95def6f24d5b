/*
 * Logs a warning only when a WeChat auth request was not sent.
 */
package app.core

import android.util.Log

/**
 * 记录微信授权请求是否已发出（1 绑定，2 登录）；未发出时微信未安装或版本过低
 */
object ResultReporter {
    @JvmStatic
    fun report(type: Int, sent: Boolean) {
        if (!sent) {
            Log.w("ResultReporter", "wechat auth request $type not sent")
        }
    }
}
