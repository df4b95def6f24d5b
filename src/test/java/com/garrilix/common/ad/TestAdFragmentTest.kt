/*
 * Opens the app's test screen and taps each button of its ad test page, judging each tap by the
 * toast it leaves or the views it adds. tap clears the toast record before clicking, so a null
 * result means that tap showed no toast. The ad test first launches the app and waits for the ad
 * id config; the tools test does neither.
 */
package com.garrilix.common.ad

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.core.AdIdCallback
import app.start.AppHost
import com.garrilix.common.R
import com.gm.home.activity.TestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestAdFragmentTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    /** The ad test page that the app's test screen holds. */
    private fun page(): View = host.start(Intent(host.app, TestActivity::class.java)).findViewById(R.id.test_ad_fragment)!!

    private fun tap(page: View, id: Int): String? {
        ShadowToast.reset()
        page.findViewById<View>(id)!!.performClick()
        // Lets the host run six seconds, so the ad flow the click starts can end before the latest
        // toast is read.
        host.run(Duration.ofSeconds(6))
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun eachButtonShowsItsAdThroughTheStandIns() {
        host.launch()
        host.runUntil(Duration.ofSeconds(30)) { AdIdCallback.config != null }
        val page = page()
        assertEquals("开屏：成功 ecpm=0", tap(page, R.id.splash_button))
        assertEquals("激励视频：成功 ecpm=0", tap(page, R.id.reward_button))
        assertEquals("5秒激励：成功 ecpm=0", tap(page, R.id.five_sec_button))
        assertEquals("插全屏：成功 ecpm=0", tap(page, R.id.cqp_button))
        assertEquals("竞价开屏：成功 ecpm=0", tap(page, R.id.bidding_kp_button))
        assertEquals("竞价激励：成功 ecpm=0", tap(page, R.id.bidding_reward_button))
        // Both feed buttons add into this one container, so it is emptied between them to count
        // each button's view as exactly one child.
        val feeds = page.findViewById<ViewGroup>(R.id.adContainer)!!
        tap(page, R.id.dialog_feed_button)
        assertEquals(1, feeds.childCount)
        feeds.removeAllViews()
        tap(page, R.id.feed_button)
        assertEquals(1, feeds.childCount)
    }

    @Test
    fun toolButtonsNeedTheTestEnvironment() {
        // No launch here: both tool buttons are expected to refuse with the same toast.
        val page = page()
        assertEquals("仅测试环境可吊起调试工具", tap(page, R.id.tools_button))
        assertEquals("仅测试环境可吊起调试工具", tap(page, R.id.test_tools_button))
    }
}
