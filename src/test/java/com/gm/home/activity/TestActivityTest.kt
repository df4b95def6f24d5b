/*
 * Starts TestActivity through AppHost, runs its version check with the decor view as the clicked
 * view and waits up to 10 s for the toast, which must say the app is already at the latest
 * version.
 */
package com.gm.home.activity

import app.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun checkAppVersionReportsTheServersLatestVersion() {
        val activity = host.start(android.content.Intent(host.app, TestActivity::class.java)) as TestActivity
        activity.checkAppVersion(activity.window.decorView)
        host.runUntil(Duration.ofSeconds(10)) { ShadowToast.getTextOfLatestToast() != null }
        val text = ShadowToast.getTextOfLatestToast()
        assertEquals("已是最新版本", text)
    }
}
