/*
 * Forwards each withdraw LiveData value that a web withdraw page observes to its page, its
 * ViewModel, a toast or the app-wide withdraw flag, choosing the target by the mode fixed at
 * construction.
 */
package app.core

import androidx.lifecycle.Observer
import com.daltalin.gm.web.WebViewWithdrawActivity
import com.garrilix.common.app.JlApp

/**
 * 网页提现页的提现流程观察者：
 * 0 提现成功通知网页，1 需要手机号验证，2 提示提现结果，3 提现中断通知网页，
 * 4 需要实名通知网页，5 提现结束（不再处于提现中）
 */
class WithdrawObserver(val activity: WebViewWithdrawActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> activity.webView?.loadUrl("javascript:withdrawSuccess('${escapeJs(value)}')")
            1 -> activity.mViewModel.yiDunVerifyPhone()
            2 -> (value as? Pair<*, *>)?.second?.let { SimpleToast.show(it.toString(), false, false) }
            3 -> if (value == true) activity.webView?.loadUrl("javascript:withdrawInterrupt()")
            4 -> if (value == true) activity.webView?.loadUrl("javascript:showWithdrawRealNameDialog()")
            else -> JlApp.instance.isInWithdraw = false
        }
    }

    /**
     * Backslashes are escaped first so the backslashes added for quotes and line breaks are not
     * doubled again. For example, it's becomes it\'s and stays inside the single-quoted JS
     * argument. A null value becomes the text null.
     */
    private fun escapeJs(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
