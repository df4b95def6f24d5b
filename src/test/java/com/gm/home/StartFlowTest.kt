/*
 * Checks the start flow through AppHost: the agreement dialog on a first launch, what agree,
 * disagree and the privacy link do, and the splash's climb to 100 on a later launch.
 * agreementDialog launches the app and brings up the dialog with an adult ID, and mainPage finds
 * the GMWebActivity the flow ends in.
 */
package com.gm.home

import android.content.Intent
import android.view.View
import app.core.AgreementConfig
import app.core.KvStore
import app.start.AppHost
import com.garrilix.common.app.JlApp
import com.garrilix.common.webview.WebViewActivity
import com.daltalin.gm.activity.GMWebActivity
import com.gm.home.activity.HomeSplashActivity
import com.gm.home.dialog.UserAgreementDialog
import com.home.activity.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    private fun agreementDialog(): UserAgreementDialog {
        host.launch()
        return host.agreementDialog(ADULT_ID)
    }

    /**
     * first throws when no GMWebActivity was started, which fails the test right there.
     */
    private fun mainPage() = host.controllers.first { it.get() is GMWebActivity }.get()

    @Test
    fun firstLaunchLoadsToAgreementAndAgreeEntersTheMainPage() {
        val dialog = agreementDialog()
        // By the time the agreement dialog shows, the splash, the first activity started, is
        // already finishing.
        val splash = host.controllers.first().get() as HomeSplashActivity
        assertTrue(splash.isFinishing)
        host.agree(dialog)
        host.run(Duration.ofSeconds(1))

        // Agreeing stores that the guide was seen; the default true makes a missing key fail.
        assertFalse(KvStore.getBoolean("KEY_SHOW_GUIDE", true))
        assertTrue(JlApp.instance.hasInitialized)
        // The main page is opened with an action built from the package name.
        assertEquals("com.gm.app.${JlApp.instance.packageName}", mainPage().intent.action)
    }

    @Test
    fun disagreeExits() {
        val dialog = agreementDialog()
        // Disagree exits once, with code 0, and the last activity finishes.
        assertEquals(listOf(0), host.exits { dialog.dialog!!.findViewById<View>(R.id.btn_cancel)!!.performClick() })
        assertTrue(host.controllers.last().get().isFinishing)
    }

    @Test
    fun privacyLinkOpensThePrivacyPage() {
        val dialog = agreementDialog()
        UserAgreementDialog.openPrivacyPolicy(dialog)
        val opened: Intent = shadowOf(JlApp.instance).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        val url = opened.getStringExtra("Url")!!
        assertEquals(AgreementConfig.getPrivacyUrl(), url)
        // The page is the backend's, wherever the start put it.
        assertTrue(java.net.URL(url).readText().contains("<title>隐私政策</title>"))
        assertEquals("1", JlApp.instance.agreementStatus)
    }

    @Test
    fun laterLaunchClimbsToHundredThenOpensTheMainPage() {
        // With the guide already seen, the launch takes the progress path.
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
        host.launch()
        val splash = host.submitRealName(ADULT_ID)
        host.runUntil(Duration.ofSeconds(30)) { splash.mViewModel.progress > 50f }
        // Past halfway, the progress text must end in a percent sign.
        assertTrue(splash.findViewById<android.widget.TextView>(R.id.progress_text)!!.text.endsWith("%"))
        host.runUntil(Duration.ofSeconds(90)) { splash.isFinishing }
        // The bar reaches exactly 100 before the splash finishes.
        assertEquals(100f, splash.mDatabind.progressBar.progress)
        assertEquals("com.gm.app.${JlApp.instance.packageName}", mainPage().intent.action)
    }

    companion object {
        const val ADULT_ID = "11010519491231002X"
    }
}
