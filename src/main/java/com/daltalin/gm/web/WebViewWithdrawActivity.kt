/*
 * Shows a withdraw page in a JLWebView built in code and bridges it to the withdraw view model.
 * start packs the URL and header flags into the intent, and initView reads them back, styles the
 * bars, builds the web view, attaches the JS bridge, download and loading listeners and places it
 * above the ad container. Results from the view model reach WithdrawObserver instances told apart
 * by an index. Lifecycle callbacks forward pause and resume to the web view, keep JlApp's
 * isWithdrawWebShowing in step, and tear the web view down on destroy.
 */
package com.daltalin.gm.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.common.withdraw.tixian.BaseWebWithdrawActivity
import com.common.withdraw.tixian.WithdrawInfoBean
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.JlApp
import com.garrilix.common.utils.GsonUtil
import com.garrilix.common.webview.JLWebView
import com.daltalin.gm.R

import java.net.URLDecoder

import kotlin.properties.Delegates

import app.core.AnalyticsTracker
import app.core.ClickListener
import app.core.OaidTaskFactory
import app.core.SdkInitCallback
import app.core.WebJsInteraction
import app.core.WebLoadingListener
import app.core.WithdrawObserver

class WebViewWithdrawActivity :
    BaseWebWithdrawActivity<WebWithdrawViewModel>(),
    WebLoadingListener, DownloadListener{

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0

        /**
         * 启动自身
         */
        @JvmStatic
        fun start(context: Activity?, url: String?) {
            // With no Activity to launch from, nothing starts.
            if (context == null) {
                return
            }
            val intent = Intent(context, WebViewWithdrawActivity::class.java)
            // These extra keys are the ones initView reads; both flags are passed as false, so the
            // header and close button start hidden.
            intent.putExtra( "Url", url)
            intent.putExtra( "Title", "全部tx;")
            intent.putExtra( "isShowClose", false)
            intent.putExtra( "isShow", false)
            context.startActivity(intent)
        }



        @JvmStatic
        fun submitWithdraw(activity: WebViewWithdrawActivity,json: String) {
            // The !! throws if the JSON yields no bean; the callback does nothing and pendingTag
            // is emptied before the flow starts with 0.
            val info = GsonUtil.jsonToBean(json, WithdrawInfoBean::class.java)!!
            activity.mViewModel.apply {
                callback = { _, _->

                }
                pendingTag = ""
                startWithdrawFlowDirect(info, 0)
            }

        }
    }

    var progressBar: ProgressBar? = null
    var webSettings: WebSettings? = null

    private var title: String? = ""
    var url: String = ""
    private var isShowClose = false
    var isShow = false
    var task: String? = ""

    lateinit var webViewLayout: ConstraintLayout
    lateinit var headerLayout: RelativeLayout
    lateinit var adContainer: FrameLayout

    private var titleView: TextView by Delegates.notNull()
    /**
     * Nullable because onDestroy clears it; the ?. calls in later callbacks then do nothing.
     */
    var webView: JLWebView?= null
    private var timeoutTask: OaidTaskFactory? = null

    /**
     * 重新此方法，返回自定义布局
     */
    override fun layoutId() = R.layout.activity_withdraw_wb_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lp: WindowManager.LayoutParams = this.window.attributes
        // Hides the navigation bar in immersive mode through the window attributes, after
        // super.onCreate.
        lp.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        this.window.attributes = lp

    }

    override fun createObserver() {
        super.createObserver()
        // Every LiveData gets its own WithdrawObserver, distinguished by the second argument;
        // withdrawSuccessLiveData is observed twice, with 0 and 5, so each of its values reaches
        // both.
        mViewModel.apply {
            withdrawSuccessLiveData.observe(this@WebViewWithdrawActivity, WithdrawObserver(this@WebViewWithdrawActivity, 0))
            phoneVerifyLiveData.observe(this@WebViewWithdrawActivity, WithdrawObserver(this@WebViewWithdrawActivity, 1))
            withdrawResult.observe(this@WebViewWithdrawActivity, WithdrawObserver(this@WebViewWithdrawActivity, 2))
            withdrawFailLiveData.observe(this@WebViewWithdrawActivity, WithdrawObserver(this@WebViewWithdrawActivity, 3))
            verifyUserInfoLiveData.observe(this@WebViewWithdrawActivity, WithdrawObserver(this@WebViewWithdrawActivity, 4))
            withdrawSuccessLiveData.observe(this@WebViewWithdrawActivity, WithdrawObserver(this@WebViewWithdrawActivity, 5))
        }
    }
    override fun finish() {
        super.finish()


    }
    /**
     * 初始化数据
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Any exception here is swallowed; if the Url extra is missing, the !! throws after title
        // is set, so url stays empty and isShow and isShowClose keep their false defaults.
        try {
            intent?.apply {
                title = getStringExtra("Title")
                // Turns HTML-escaped &amp; back into & so escaped query strings load as plain
                // parameters.
                url = getStringExtra("Url")!!.replace("&amp;", "&")
                // The default true only applies when the extra is absent; start always supplies
                // false.
                isShow = getBooleanExtra("isShow", true)
                isShowClose = getBooleanExtra("isShowClose", true)
                AnalyticsTracker.getInstance().onEvent(this@WebViewWithdrawActivity, "count_into_webview")
                if (!TextUtils.isEmpty(url)) {
                    // URLs containing this marker hide the header whatever the extra said.
                    if (url.contains("youhui.launcher.")){
                        isShow = false
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        webViewLayout = findViewById(R.id.fl_web_view_layout)
        headerLayout = findViewById(R.id.header_lay)
        adContainer = findViewById(R.id.fl_ad_container)

        // Both branches differ only in the preset colour, dark font and header visibility; in
        // each, barParams end with both bar colours at 0 and fullScreen on when init() runs.
        if (isShow) {
            val immersionBar = ImmersionBar.with(this)
            immersionBar.barParams.statusBarColor = ContextCompat.getColor(this, com.garrilix.common.R.color.mainColor)
            immersionBar.statusBarDarkFont(false)
            immersionBar.transparentNavigationBar()
            immersionBar.statusBarColor("#ffffff")
            immersionBar.navigationBarColor("#ffffff")
            val barParams = immersionBar.barParams
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            barParams.fullScreen = true
            immersionBar.init()
            headerLayout.visibility = View.VISIBLE
        } else {
            val immersionBar = ImmersionBar.with(this)
            immersionBar.barParams.statusBarColor = ContextCompat.getColor(this, com.garrilix.common.R.color.red)
            immersionBar.transparentNavigationBar()
            immersionBar.statusBarColor("#ffffff")
            immersionBar.navigationBarColor("#ffffff")
            val barParams = immersionBar.barParams
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            barParams.fullScreen = true
            immersionBar.init()
            headerLayout.visibility = View.GONE
        }

        progressBar = findViewById(R.id.id_progress)
        titleView = findViewById(R.id.title)


        // The only assignment before the !! uses below; each of them relies on it.
        webView = JLWebView(this, this)


        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
        }
        webSettings = webView!!.settings

        if (webSettings != null) {
            webSettings!!.setBlockNetworkImage(false)
            // An https page may not load http subresources.
            webSettings!!.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        webView!!.loadUrl(url)
        val jsInteraction =
            WebJsInteraction(this, this)
        webView!!.addJavascriptInterface(jsInteraction, "android")
        jsInteraction.setJsHbyListener(SdkInitCallback(this, 3))
        webView!!.webLoadingListener = this
        webView!!.setDownloadListener(this)
        // Height 0 with top tied to the parent and bottom to the ad container makes the web view
        // fill the space above the ads.
        val constraintParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        constraintParams.bottomToTop = R.id.fl_ad_container

        // Index 0 puts it first among the layout's children, so siblings added later draw over it.
        webViewLayout.addView(webView, 0, constraintParams)
        timeoutTask = OaidTaskFactory(this, 26)


        val btnBack = findViewById<ImageView>(R.id.btn_back)
        val close = findViewById<ImageView>(R.id.closeIv)
        btnBack.visibility = View.VISIBLE
        close.visibility = if (isShowClose) View.VISIBLE else View.GONE

        // Index 0 handles the back button and 1 the close button.
        btnBack.setOnClickListener(ClickListener(this,0))
        close.setOnClickListener(ClickListener(this,1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?){
        super.onActivityResult(requestCode, resultCode, intent)
        webView?.apply {
            // Without a pending file-chooser callback there is nothing to answer.
            openFileChooserCallBack?:return
            var results: Array<Uri>? = null
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                val dataString = intent?.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            openFileChooserCallBack?.onReceiveValue(results)
            // Cleared so the callback receives exactly one answer.
            openFileChooserCallBack = null
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }


    override fun onDestroy() {
        // Destroyed, removed from the layout and nulled before super, so later callbacks see null.
        webView?.let {
            it.destroy()
            webViewLayout.removeView(webView)
            webView = null
        }
        super.onDestroy()

        // Set true in onResume and false here, so it marks whether this screen is alive.
        JlApp.instance.isWithdrawWebShowing = false
    }
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Downloads are handed to whatever app handles a browsable VIEW intent; an empty URL is
        // ignored.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        // Image loading is re-enabled after every page, in case a page left it blocked.
        if (webSettings != null) {
            webSettings!!.setBlockNetworkImage(false)
            if (!webSettings!!.loadsImagesAutomatically) {
                webSettings!!.loadsImagesAutomatically = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        JlApp.instance.isWithdrawWebShowing = true
    }

    override fun onReceivedHttpError(errorResponse: WebResourceResponse?) {
    }

    override fun onReceivedError(error: WebResourceError?) {
    }

    override fun onReceivedTitle(title: String?) {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar?:return
        // Below 100 the bar tracks progress; at 100 it hides until onPageStarted shows it again.
        if (newProgress < 100) {
            progressBar?.progress = newProgress
        } else {
            progressBar?.visibility = View.GONE
        }
    }



    /**
     * Example: start url A, current page B after a link: canGoBack is true and B differs from A,
     * so goBack. Back at A, or with an empty start url, the activity finishes instead.
     */
    fun handleBackPress() {
        // Finishes at once when the web view has no history to go back to.
        if (webView?.canGoBack()?.not() == true) {
            finish()
            return
        }
        // Decoded so it can be compared with url, which holds the start address with &amp; already
        // replaced.
        val pageUrl: String = URLDecoder.decode(webView?.url)
        if (webView != null && !TextUtils.isEmpty(pageUrl)) {
            if (TextUtils.isEmpty(url)
                || url == pageUrl
            ) {
                finish()
            } else {
                webView?.goBack()
            }
        } else {
            finish()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        progressBar?.visibility = View.VISIBLE
    }
}
