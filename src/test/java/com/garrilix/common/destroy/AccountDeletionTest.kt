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
import com.google.gson.JsonObject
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

    /** Opens the deletion page on the link from KvStore and lets the page finish loading. */
    private fun openPage(): LogOutActivity {
        val link = host.server.baseUrl + "agreement/user"
        KvStore.putString("KEY_DESTROY_ACCOUNT_LINK", link)
        val page = host.start(Intent(host.app, LogOutActivity::class.java)) as LogOutActivity
        val web = page.requireViewById<WebView>(R.id.web_view)
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        assertFalse(page.requireViewById<View>(R.id.tv_confirm).isEnabled)
        shadowOf(web).webViewClient.onPageFinished(web, link)
        host.run(Duration.ofMillis(200))
        assertTrue(page.requireViewById<View>(R.id.tv_confirm).isEnabled)
        return page
    }

    @Test
    fun confirmDeletesTheAccountAndThePopupClearsTheAppAndExits() {
        val config = host.server.accounts.answer("Users/login", mapOf("device_id" to "d1"), null) as JsonObject
        val uid = config.getAsJsonObject("userData").get("uid").asString
        AppExitManager.getInstance().setUid(uid)
        val page = openPage()
        assertEquals("注销提醒", page.requireViewById<TitleBar>(R.id.title_bar).ᅡ.text)

        page.requireViewById<View>(R.id.tv_confirm).performClick()
        host.runUntil(Duration.ofSeconds(10)) { host.dialogs().isNotEmpty() }
        val popup = host.dialogs().single()
        assertTrue(host.texts(popup.window!!.decorView).contains("注销成功"))
        assertEquals(11005, assertThrows(Failure::class.java) {
            host.server.accounts.answer("Users/login", mapOf("uid" to uid), null)
        }.status)

        popup.requireViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("", AppExitManager.getInstance().getUid())
        assertTrue(KvStore.getBoolean("KEY_SHOW_GUIDE", false))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRefusedDeletionLeavesTheUserOnThePageWithTheMessage() {
        AppExitManager.getInstance().setUid("1") // unknown to the backend
        val page = openPage()
        page.requireViewById<View>(R.id.tv_confirm).performClick()
        host.runUntil(Duration.ofSeconds(10)) { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("用户不存在，请重新登录", ShadowToast.getTextOfLatestToast())
        assertTrue(host.dialogs().isEmpty())
        assertFalse(page.isFinishing)
    }
}
