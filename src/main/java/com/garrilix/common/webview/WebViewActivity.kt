/*
 * Shows one web page configured by intent extras, with a progress bar driven by JLWebView's
 * loading callbacks. onCreate reads the extras, wires the back and close buttons, registers the
 * activity as the view's WebLoadingListener and then loads the Url. Back presses go through
 * goBack, and picker results from the page come back through onActivityResult, which answers and
 * clears the view's pending callback.
 */
package com.garrilix.common.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.WebLoadingListener
import app.core.WebViewClickListener
import com.garrilix.common.R

/**
 * 通用网页页：extras Url、Title、Task、isShowClose（是否显示关闭按钮）
 */
class WebViewActivity : AppCompatActivity(), WebLoadingListener {

    lateinit var webView: JLWebView
    private lateinit var progressBar: ProgressBar
    var task: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = requireViewById(R.id.web_view)
        progressBar = requireViewById(R.id.id_progress)
        task = intent.getStringExtra("Task")
        requireViewById<TextView>(R.id.title).text = intent.getStringExtra("Title")
        val close = requireViewById<ImageView>(R.id.closeIv)
        // The close button shows when the extra is absent, since the default is true.
        close.visibility = if (intent.getBooleanExtra("isShowClose", true)) View.VISIBLE else View.GONE
        requireViewById<ImageView>(R.id.btn_back).setOnClickListener(WebViewClickListener(this, 0))
        close.setOnClickListener(WebViewClickListener(this, 1))
        // Set before loadUrl so the first page's start, progress and finish events reach the
        // progress bar.
        webView.webLoadingListener = this
        // With no Url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("Url")?.let { webView.loadUrl(it) }
    }

    /** 网页可后退时后退，否则关闭页面 */
    fun goBack() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early unless a picker callback is pending. RESULT_OK with a data URI gives a
        // one-element array; a cancel or missing data gives null, and the callback is then cleared
        // so it is answered only once.
        val callback = webView.openFileChooserCallBack ?: return
        callback.onReceiveValue(if (resultCode == RESULT_OK) data?.dataString?.let { arrayOf(Uri.parse(it)) } else null)
        webView.openFileChooserCallBack = null
    }

    override fun onDestroy() {
        // Frees the WebView's resources; the view must not be used after this.
        webView.destroy()
        super.onDestroy()
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        // Shown at each page start and hidden at finish; onProgressChanged fills it from 0 to 100
        // in between.
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        progressBar.visibility = View.GONE
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar.progress = newProgress
    }

    override fun onReceivedTitle(title: String?) {}

    override fun onReceivedError(error: WebResourceError?) {}

    override fun onReceivedHttpError(errorResponse: WebResourceResponse?) {}

    companion object {
        const val REQUEST_CODE = 1001
    }
}
