/*
 * Drives LogOutActivity through account deletion against the host's backend. openPage launches the
 * app and waits until the deletion link is stored in KvStore. It then checks that the backend
 * serves the notice page, opens the activity and checks that confirm stays disabled until the web
 * view's onPageFinished fires. success finds the shown dialog whose decor view texts contain the
 * success text, or null.
 */
package com.garrilix.common.destroy

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.core.AppExitManager
import app.core.KvStore
import app.start.AppHost
import backend.Failure
import com.garrilix.common.R
import com.garrilix.common.widget.TitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    /** Starts the app, which takes the deletion page's link with its config, then opens the page and lets it load. */
    private fun openPage(): LogOutActivity {
        host.launch()
        // Waits up to ten seconds for the launch to store the link, before the page is opened.
        host.runUntil(Duration.ofSeconds(10)) { KvStore.getString("KEY_DESTROY_ACCOUNT_LINK", "").isNotEmpty() }
        val link = host.server.baseUrl + "agreement/destroy?app=security"
        // Fetches the link over HTTP to check that the backend serves the notice page's title.
        assertTrue(java.net.URL(link).readText().contains("<title>注销须知</title>"))
        val page = host.start(Intent(host.app, LogOutActivity::class.java)) as LogOutActivity
        val web = page.requireViewById<WebView>(R.id.web_view)
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        assertFalse(page.requireViewById<View>(R.id.tv_confirm).isEnabled)
        // Robolectric's WebView loads nothing itself, so onPageFinished is called through the
        // shadow's client; 200 ms later confirm is enabled.
        shadowOf(web).webViewClient.onPageFinished(web, link)
        host.run(Duration.ofMillis(200))
        assertTrue(page.requireViewById<View>(R.id.tv_confirm).isEnabled)
        return page
    }

    private fun success() = host.dialogs().firstOrNull { "注销成功" in host.texts(it.window!!.decorView) }

    @Test
    fun confirmDeletesTheAccountAndThePopupClearsTheAppAndExits() {
        val page = openPage()
        val uid = AppExitManager.getInstance().getUid()
        assertEquals("注销提醒", page.requireViewById<TitleBar>(R.id.title_bar).titleView.text)

        page.requireViewById<View>(R.id.tv_confirm).performClick()
        host.runUntil(Duration.ofSeconds(10)) { success() != null }
        val popup = success()!!
        // After deletion, a login with the old uid makes the backend throw Failure with status
        // 11005.
        assertEquals(11005, assertThrows(Failure::class.java) {
            host.server.accounts.answer("Users/login", mapOf("uid" to uid), null)
        }.status)

        // Confirming the popup clears the uid, sets KEY_SHOW_GUIDE and finishes the page.
        popup.requireViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("", AppExitManager.getInstance().getUid())
        assertTrue(KvStore.getBoolean("KEY_SHOW_GUIDE", false))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRefusedDeletionLeavesTheUserOnThePageWithTheMessage() {
        val page = openPage()
        // Set after openPage, so the launch ran with a real user and only the deletion request
        // carries uid 1.
        AppExitManager.getInstance().setUid("1") // unknown to the backend
        page.requireViewById<View>(R.id.tv_confirm).performClick()
        host.runUntil(Duration.ofSeconds(10)) { ShadowToast.getTextOfLatestToast() == "用户不存在，请重新登录" }
        // No success popup shows, and the page stays open.
        assertEquals(null, success())
        assertFalse(page.isFinishing)
    }
}
