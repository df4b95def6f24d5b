/*
 * Drives the game page's loading UI from WebView events: start shows the progress bar, progress
 * updates it, finish hides the bar and the cover image, and a load error passes its description to
 * the binding's error text.
 */
package core

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.core.WebLoadingListener
import com.daltalin.gm.activity.GMWebActivity

/**
 * 游戏页加载进度：显示进度条，加载完成后隐藏进度条与封面图；加载出错时交给缺省页
 */
class WebLoadingCallback(val activity: GMWebActivity) : WebLoadingListener {

    override fun onPageStarted(view: WebView?, url: String?) {
        activity.mDatabind.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.mDatabind.progressBar.visibility = View.GONE
        activity.mDatabind.coverImage.visibility = View.GONE
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // newProgress runs from 0 to 100, matching the bar's default maximum.
        activity.mDatabind.progressBar.progress = newProgress
    }

    override fun onReceivedTitle(title: String?) {}

    override fun onReceivedError(error: WebResourceError?) {
        // A null error or description passes null.
        activity.mDatabind.setErrorText(error?.description?.toString())
    }

    override fun onReceivedHttpError(errorResponse: WebResourceResponse?) {}
}
