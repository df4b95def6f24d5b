/*
 * Hosts a web page in a JlWebView styled from a WebStyleConfig passed in the launching intent.
 * onCreate reads the config and installs the web view and chrome clients. It then registers one
 * built-in JavaScript interface plus every class in the JsRegistry store, sets up the title bar
 * and loads the URL if there is one. Activity results are forwarded to the web view's chrome
 * client when it implements ActivityResultClient.
 */
package com.garrilix.toolweblib

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.jsinterfaces.ToolJsInterface
import com.garrilix.toolweblib.widget.JlWebView
import core.ActivityResultClient
import app.core.FragmentClickListener
import core.JsRegistry
import app.core.StepPrefs
import core.ToolWebChromeClient
import app.core.ToolWebViewClient

class ToolWebActivity: AppCompatActivity() {
    private val TAG = "ToolWebActivity"
    /**
     * Views are looked up lazily on first use, so they must not be touched before setContentView
     * in onCreate, and !! throws if an id is missing from the layout.
     */
    private val layoutTitle by lazy { findViewById<ConstraintLayout>(R.id.layoutTitle)!! }
    val layoutRoot by lazy { findViewById<ConstraintLayout>(R.id.layoutRoot)!! }
    private val layoutBody by lazy { findViewById<ConstraintLayout>(R.id.layoutBody)!! }
    private val ivGoBack by lazy { findViewById<ImageView>(R.id.ivGoBack)!! }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle)!! }
    val webView by lazy { findViewById<JlWebView>(R.id.web)!! }
    var webConfig: WebStyleConfig? = null
    var url: String? = null
    private var hasTitle: Boolean = false
    private var pageTitle: String? = null
    var statusCode = 0
    var loadState = 0
    /**
     * Both clients receive this activity when built and are attached to the web view in onCreate.
     */
    private val webChromeClient = ToolWebChromeClient(this)
    private val webViewClient = ToolWebViewClient(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webView.chromeClient?.apply {
            if (this is ActivityResultClient)
                onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_tool_web_activity_tool_web)
        //通过webstyleconfig配置页面
        webConfig = intent?.getSerializableExtra("STYLE_CONFIG") as? WebStyleConfig
        url = webConfig?.url
        pageTitle = webConfig?.title
        // A null or empty title both count as no title and hide the title bar below.
        hasTitle = pageTitle != null && pageTitle!!.isNotEmpty()
        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(webChromeClient)
        webView.addJavascriptInterface(ToolJsInterface(webView,this), "android")
        // Each activity class needs a (WebView, FragmentActivity) constructor; reflection failures
        // here are not caught, so they end onCreate.
        for ((key, value) in JsRegistry.store.JS_ACTIVITY_CLASSES) {
            val jsobject = value.getDeclaredConstructor(
                WebView::class.java, FragmentActivity::class.java
            ).newInstance(webView, this)
            webView.addJavascriptInterface(jsobject, key)
        }
        // Dialog classes try a (WebView, Any) constructor first and fall back to (WebView,
        // FragmentActivity); if both throw, jsobject remains null.
        for ((key, value) in JsRegistry.store.JS_DIALOG_CLASSES) {
            var jsobject: Any? = null
            try{
                val constructor = value.getDeclaredConstructor(
                    WebView::class.java,
                    Any::class.java
                )
                jsobject = constructor.newInstance(
                    webView, this
                )
            }catch (e:Exception){
                try {
                    val constructor = value.getDeclaredConstructor(
                        WebView::class.java, FragmentActivity::class.java
                    )
                    jsobject = constructor.newInstance(
                        webView, this
                    )
                }catch (e:Exception){
                }
            }
            webView.addJavascriptObject(jsobject, key)
        }

        //返回按钮
        ivGoBack.setOnClickListener(FragmentClickListener(this, 10))
        if (hasTitle){
            layoutTitle.isVisible = true
            tvTitle.text = pageTitle
        }else{
            // Without a title bar, StepPrefs sets up the status bar instead.
            StepPrefs.setupStatusBar(this)
            layoutTitle.isVisible = false
        }
        //设置标题栏背景
        layoutTitle.setBackgroundColor(try {
            Color.parseColor(webConfig?.bgColor)
        }catch (e:Exception){
            Color.WHITE
        })
        //设置标题栏文字颜色
        tvTitle.setTextColor(try {
            Color.parseColor(webConfig?.titleColor)
        }catch (e:Exception){
            Color.parseColor("#333333")
        })
        if (url!=null){
            webView.loadUrl(url!!)
        }
    }

    companion object
}
