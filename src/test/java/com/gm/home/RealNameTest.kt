/*
 * Drives the app through AppHost, with the server's clock pinned, to check what the real-name
 * dialog, its leave-confirm dialog and the anti-addiction tips do. Most tests launch the app,
 * submit an ID through host.submitRealName and then run the looper until a dialog, toast or
 * finishing splash shows. The private helpers find dialogs by view type, tap buttons and wait for
 * the exit tip. Process-wide config and the helper's counters are reset before each test, and the
 * host is stopped after it, so no test sees another's state.
 */
package com.gm.home

import android.os.Process
import android.view.View
import android.view.ViewGroup
import app.core.AgreementConfig
import app.core.AppConfigHolder
import app.core.KvStore
import app.start.AppHost
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.webview.WebViewActivity
import com.gm.home.activity.HomeSplashActivity
import com.gm.home.dialog.PreventAddictionDialog
import com.gm.home.dialog.RealNameAuthCloseDialog
import com.gm.home.helper.PreventAddictionHelper
import com.home.activity.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

/** Real-name dialog, its leave-confirm dialog and the anti-addiction checks, from the splash on. */
@RunWith(RobolectricTestRunner::class)
class RealNameTest {
    private val host = AppHost(out = null)

    /**
     * The config and the helper are process-wide, and the helper's counting loop is stranded when a
     * test's main looper is reset: each test starts from what a fresh process has.
     */
    @Before
    fun freshProcess() {
        // Replaces whatever config a previous test's login stored, including its is_adult and
        // is_show_real.
        AppConfigHolder.config = AppConfigBean()
        helperField("reportingActive").set(PreventAddictionHelper.getInstance(), false)
        // The use-time counter starts at zero, as in a fresh process.
        helperField("appUseSeconds").set(PreventAddictionHelper.getInstance(), 0)
    }

    /**
     * Looks the private field up by name on the helper's class and makes it accessible, so a
     * renamed field throws NoSuchFieldException here before the test body runs.
     */
    private fun helperField(name: String) =
        PreventAddictionHelper::class.java.getDeclaredField(name).apply { isAccessible = true }

    @After
    fun stop() = host.stop()

    /** Sets the server's Beijing clock; 2026-12-14 is a Monday, 2026-12-18 a Friday. */
    private fun at(time: String) {
        // Anti-addiction hours are Beijing time, so the text is read as wall time in that zone.
        val zone = ZoneId.of("Asia/Shanghai")
        // A fixed clock never moves, so every request in a test sees the same moment even while
        // host.run advances the looper.
        host.server.accounts.clock = Clock.fixed(LocalDateTime.parse(time).atZone(zone).toInstant(), zone)
    }

    /**
     * Takes the first child of each shown dialog's content frame, keeps those of the asked type
     * and returns the last in host.dialogs() order, or null when none is showing.
     */
    private fun <T> popup(type: Class<T>): T? = host.dialogs()
        .map { it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) }.filterIsInstance(type).lastOrNull()

    /** The anti-addiction dialog showing now, with its texts. */
    private fun tip(): Pair<PreventAddictionDialog, List<String>>? =
        popup(PreventAddictionDialog::class.java)?.let { it to host.texts(it) }

    private fun tap(view: View, id: Int) {
        view.findViewById<View>(id)!!.performClick()
        // Half a second of host time lets what the click posts run before the test looks again.
        host.run(Duration.ofMillis(500))
    }

    /** A minor verified in an earlier run of the app starts it again. */
    private fun relaunchAsVerifiedMinor(): HomeSplashActivity {
        host.launch()
        // The first run verifies the minor and waits until the server's tip shows.
        host.submitRealName(MINOR_ID)
        host.runUntil(Duration.ofSeconds(30)) { tip() != null }
        // Closes every open dialog so nothing from the first run is left when the app is launched
        // again.
        host.dialogs().forEach { it.dismiss() }
        return host.launch() as HomeSplashActivity
    }

    /** Submits the minor's ID, then taps "i know" on the no-adult tip. */
    private fun minorPastTheNoAdultTip(): HomeSplashActivity {
        host.launch()
        val splash = host.submitRealName(MINOR_ID)
        host.runUntil(Duration.ofSeconds(30)) { tip() != null }
        // The server answered the minor ID as not adult before any tip is handled.
        assertFalse(AppConfigHolder.config.is_adult)
        val (noAdult, texts) = tip()!!
        assertTrue(texts.contains("我知道了"))
        // Confirm is the tip's way on; the splash is returned for the caller to wait on.
        tap(noAdult, R.id.confirm_button)
        return splash
    }

    private fun assertExitTipEndsTheApp(content: String) {
        // The exit tip is told apart by its button text "退出游戏" (exit game), with up to 60 s of
        // host time allowed for it.
        host.runUntil(Duration.ofSeconds(60)) { tip()?.second?.contains("退出游戏") == true }
        val (dialog, texts) = tip()!!
        // texts.toString() is the failure message, so a mismatch shows every text the tip had;
        // content is matched only as a prefix.
        assertTrue(texts.toString(), texts.any { it.startsWith(content) })
        tap(dialog, R.id.confirm_button)
        // Robolectric records the kill instead of ending the JVM, so confirming is checked through
        // the recorded pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun adultSubmitClosesTheDialogAndGoesOn() {
        host.launch()
        val splash = host.submitRealName(ADULT_ID)
        // Waits for the real-name dialog to close after the adult answer comes in.
        host.runUntil(Duration.ofSeconds(30)) { !splash.dialogView!!.isShow }
        assertEquals("已在防沉迷系统实名过，可直接进入游戏", ShadowToast.getTextOfLatestToast())
        // 2 marks a verified user, against the 1 the refused case keeps while the dialog still
        // waits.
        assertEquals(2, AppConfigHolder.config.is_show_real)
        assertTrue(AppConfigHolder.config.is_adult)
        // An adult gets no anti-addiction tip at all.
        assertNull(tip())
        assertFalse(splash.mViewModel.isWaitingRealName)
    }

    @Test
    fun refusedIdKeepsTheDialogWithTheServersMessage() {
        host.launch()
        // Same first 17 characters as ADULT_ID with a different last one, so the server's weighted
        // check code does not match and the ID is refused.
        val splash = host.submitRealName("110105194912310021")
        host.runUntil(Duration.ofSeconds(30)) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("身份证号校验失败，请核对后重新输入", ShadowToast.getTextOfLatestToast())
        // A refusal leaves the dialog open, and the config and the waiting flag as they were.
        assertTrue(splash.dialogView!!.isShow)
        assertEquals(1, AppConfigHolder.config.is_show_real)
        assertTrue(splash.mViewModel.isWaitingRealName)
    }

    @Test
    fun minorOutsidePlayHoursGetsTheExitTip() {
        // A Monday morning, outside the play days or hours the server allows, so the tip after the
        // no-adult one tells the minor to leave.
        at("2026-12-14T10:00")
        minorPastTheNoAdultTip()
        assertExitTipEndsTheApp("根据国家新闻出版署相关规定")
    }

    @Test
    fun minorInsidePlayHoursEntersAfterTheNoAdultTip() {
        // A Friday evening inside the allowed hours: after the no-adult tip the splash goes on and
        // finishes with no further tip.
        at("2026-12-18T20:10")
        val splash = minorPastTheNoAdultTip()
        host.runUntil(Duration.ofSeconds(90)) { splash.isFinishing }
        assertNull(tip())
    }

    @Test
    fun leaveRealNameCancelReturnsLinkOpensAgreementConfirmExits() {
        host.launch()
        // No ID is submitted here; the test waits only until the real-name dialog is showing.
        host.runUntil(Duration.ofSeconds(30)) { (host.current as? HomeSplashActivity)?.dialogView?.isShow == true }
        val splash = host.current as HomeSplashActivity
        val realName = splash.dialogView!!
        tap(realName, R.id.close_button)
        // Cancel closes the leave-confirm dialog and leaves the real-name dialog showing.
        tap(popup(RealNameAuthCloseDialog::class.java)!!, R.id.cancel_button)
        assertNull(popup(RealNameAuthCloseDialog::class.java))
        assertTrue(realName.isShow)

        tap(realName, R.id.close_button)
        val close = popup(RealNameAuthCloseDialog::class.java)!!
        // The link opens WebViewActivity with the user agreement URL as its Url extra.
        tap(close, R.id.agreement_text)
        assertEquals(AgreementConfig.getUserAgreementUrl(), (host.current as WebViewActivity).intent.getStringExtra("Url"))

        // The same leave-confirm dialog is still held after the web page opened; confirming it
        // exits exactly once, with code 0, and finishes the splash.
        assertEquals(listOf(0), host.exits { tap(close, R.id.confirm_button) })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun entryGateStopsAVerifiedMinorOutsidePlayHours() {
        // Monday morning again, but the minor is already verified, so the tip comes from the entry
        // check of the second launch.
        at("2026-12-14T10:00")
        val splash = relaunchAsVerifiedMinor()
        assertExitTipEndsTheApp("根据国家新闻出版署相关规定")
        // Stopped at the gate, the splash still waits on real name.
        assertTrue(splash.mViewModel.isWaitingRealName)
    }

    @Test
    fun entryGateLetsAVerifiedMinorInsidePlayHoursIn() {
        at("2026-12-18T20:10")
        val splash = relaunchAsVerifiedMinor()
        host.runUntil(Duration.ofSeconds(90)) { splash.isFinishing }
        assertNull(tip())
    }

    @Test
    fun useTimeIsStoredAndReportedEachTwoMinutesAndTheAnswerTipShows() {
        // Late on a Friday evening but inside play hours, so the minor gets in with little time
        // left.
        at("2026-12-18T20:57")
        val splash = minorPastTheNoAdultTip()
        host.runUntil(Duration.ofSeconds(90)) { splash.isFinishing }
        // Puts the helper's counter two seconds short of the two minutes in the test name, so the
        // next report falls due almost at once.
        helperField("appUseSeconds").set(PreventAddictionHelper.getInstance(), 118)
        assertNull(tip())
        // The server rounds the seconds left up to minutes as (left + 59) / 60, so "3分钟" stands
        // for 121 to 180 seconds left.
        assertExitTipEndsTheApp("您今日的可用时长还剩3分钟")
        // After the report the stored use time is back to 0; the default -1 makes a missing key
        // fail.
        assertEquals(0, KvStore.getInt("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", -1))
    }

    /**
     * MINOR_ID must give a birth date under 18 years before the test clocks, as the is_adult
     * checks require.
     */
    companion object {
        const val ADULT_ID = "11010519491231002X"
        const val MINOR_ID = "110105201501010017"
    }
}
