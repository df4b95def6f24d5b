/*
 * Drives the withdraw web page against the host's backend. submit signs a new user in, opens
 * WebViewWithdrawActivity on the backend's withdraw URL and calls the page's "android" JavaScript
 * interface with a withdraw JSON. Each test then checks the page's result callback and the
 * backend's withdraw records. submit sets uid and records reads it, so records only works after
 * submit.
 */
package com.daltalin.gm.web

import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import app.core.AppExitManager
import app.core.WebJsInteraction
import app.core.WithdrawVerifyDialog
import app.start.AppHost
import com.daltalin.gm.R
import com.google.gson.JsonObject
import com.netease.nis.captcha.Captcha
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewWithdrawActivityTest {
    private val host = AppHost(out = null)
    private lateinit var uid: String

    @After
    fun stop() = host.stop()

    /** Signs a user in at the backend, opens the withdraw page and submits the withdraw as its script does. */
    private fun submit(extra: String): WebViewWithdrawActivity {
        val login = host.server.accounts.answer("Users/login", mapOf("device_id" to "web-test"), null) as JsonObject
        uid = login.getAsJsonObject("userData").get("uid").asString
        AppExitManager.getInstance().setUid(uid)
        // start needs a launching activity, so a bare AppCompatActivity is built only to supply
        // one; the opened page is then read back from host.current.
        WebViewWithdrawActivity.start(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), host.server.baseUrl + "withdraw")
        host.run(Duration.ofSeconds(1))
        // The withdraw JSON below has extra spliced in right before its closing brace, so a
        // non-empty extra must begin with a comma, as the captcha test's string does.
        val page = host.current as WebViewWithdrawActivity
        (shadowOf(page.webView).getJavascriptInterface("android") as WebJsInteraction)
            .submitWithdraw("""{"withdraw_id":"w1","money":"0.3","type":"1","pay_type":2,"bind_zfb":true$extra}""")
        host.run(Duration.ofSeconds(2))
        return page
    }

    @Suppress("UNCHECKED_CAST")
    private fun records() = (host.server.accounts.answer("Withdraw/withdrawRecord", mapOf("uid" to uid), null) as Map<String, Any>)["list"] as List<*>

    @Test
    fun pageSubmitsTheWithdrawAndBackCloses() {
        val page = submit("")
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView!!.settings.mixedContentMode)
        assertEquals(View.GONE, page.findViewById<View>(R.id.header_lay)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.closeIv)!!.visibility)
        assertTrue(shadowOf(page.webView).lastLoadedUrl!!.startsWith("javascript:withdrawSuccess("))
        assertEquals(1, records().size)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun captchaNeededShowsTheVerifyDialogThenSubmits() {
        val page = submit(""","is_verify_captcha":true,"captcha_id":"cid"""")
        // With the captcha flags set, the first submit records nothing; the withdraw only lands
        // after the dialog's verify button and a passed captcha validation.
        assertTrue(records().isEmpty())
        (host.dialogs().last() as WithdrawVerifyDialog).verifyButton.performClick()
        host.run(Duration.ofSeconds(1))
        // Calls the captcha listener directly with a "true" result and a validate string, as the
        // captcha SDK reports a passed check.
        Captcha.getInstance().configuration.listener.onValidate("true", "v-ok", "", "", "")
        host.run(Duration.ofSeconds(2))
        assertTrue(shadowOf(page.webView).lastLoadedUrl!!.startsWith("javascript:withdrawSuccess("))
        assertEquals(1, records().size)
    }
}
