/*
 * Tests the web screen, which is opened with a WebStyleConfig extra under STYLE_CONFIG. One test
 * checks the loaded URL, the JavaScript bridge, the title view and the back button. request builds
 * a minimal main-frame GET request, so that the WebView client's shouldOverrideUrlLoading can be
 * called directly with any scheme. The last two tests check that a non-web scheme is sent out as
 * an ACTION_VIEW intent. They also check that it is reported as handled even when no activity can
 * take it.
 */
package com.garrilix.toolweblib

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.widget.NativeFailBorderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolWebActivityTest {
    private val url = "https://example.com/page"

    /**
     * The same URL is used in every test; only the title varies, and null gives a screen with no
     * title text.
     */
    private fun open(title: String?) = Robolectric.buildActivity(ToolWebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ToolWebActivity::class.java)
            .putExtra("STYLE_CONFIG", WebStyleConfig(url, title, "#ff0000", "bad"))).setup().get()

    /**
     * Only getUrl differs between calls; the request is always a main-frame GET without headers or
     * redirect.
     */
    private fun request(u: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(u)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun opensWithTitleRegistersTheBridgeAndLoadsTheUrl() {
        val web = open("帮助")
        val webView = web.webView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The bridge object is registered under the name android.
        assertNotNull(shadowOf(webView).getJavascriptInterface("android"))
        val title = web.findViewById<TextView>(R.id.tvTitle)!!
        assertEquals("帮助", title.text.toString())
        assertTrue(title.isShown)
        // The title colour is checked as 0xff333333.
        assertEquals(0xff333333.toInt(), title.currentTextColor)
        web.findViewById<View>(R.id.ivGoBack)!!.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun otherSchemesGoToTheSystem() {
        val web = open(null)
        val client = shadowOf(web.webView).webViewClient
        // A true return means the WebView does not load the URL itself.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, request("weixin://pay?id=1")))
        val sent = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("weixin://pay?id=1", sent.dataString)
    }

    @Test
    fun aSchemeNoAppTakesIsDropped() {
        val web = open(null)
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val client = shadowOf(web.webView).webViewClient
        // This passes only if the exception does not escape the client, which still reports the
        // URL as handled.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, request("noapp://open")))
    }
}
