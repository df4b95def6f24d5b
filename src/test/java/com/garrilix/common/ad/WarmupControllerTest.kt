/*
 * Exercises WarmupController's show methods and warm-up on a bare FragmentActivity, with one
 * AdCallback that records each call as a string in results. start resets the mode-4 state and the
 * last-attempt time, launches the app and waits up to 30 seconds for the ad id config, so every
 * test begins with config loaded. Tests set adSwitch or incentiveBidding on AppConfigHolder before
 * a show, idle the main looper so posted callbacks run, and compare results with the trailing show
 * id cut off. offline removes the active network, so later loads can only be served from what was
 * cached.
 */
package com.garrilix.common.ad

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.core.AdCallback
import app.core.AdIdCallback
import app.core.AdScene
import app.core.AppConfigHolder
import app.start.AppHost
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import com.garrilix.common.ad.AdNewHelper.AutoInitState
import com.garrilix.common.ad.mode.IncentiveMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WarmupControllerTest {
    private val host = AppHost(out = null)
    /**
     * Built and set up once per test instance; the mode-4 warm-up test sends window focus through
     * this controller.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val results = ArrayList<String>()
    private val callback = object : AdCallback {
        override fun onShow(adType: AdType, ecpm: String?, showId: String?) { results.add("show $adType $ecpm $showId") }
        override fun onSuccess(ecpm: String?, showId: String?) { results.add("success $ecpm $showId") }
        // Failure entries hold only code and message, so they are compared whole; show and success
        // entries end in the show id and are compared after substringBeforeLast(' ').
        override fun onFailure(code: String?, message: String?, showId: String?) { results.add("failure $code $message") }
    }
    private fun scene() = AdScene("test", null, 30)

    @After
    fun stop() = host.stop()

    /** The app's start brings the config, the ad SDK and the ad ids. */
    @Before
    fun start() {
        // Both reset static state in WarmupController that would otherwise carry over from an
        // earlier test in the same process.
        WarmupController.resetMode4()
        WarmupController.lastAttemptTime.set(0L)
        host.launch()
        host.runUntil(Duration.ofSeconds(30)) { AdIdCallback.config != null }
    }

    @Test
    fun switchedOffAdsSucceedWithNullsOrHideTheirContainer() {
        AppConfigHolder.config.adSwitch = 0
        WarmupController.showSplashAd(activity, scene(), callback)
        WarmupController.showFiveSecRewardAd(activity, scene(), callback)
        WarmupController.showCqpInterstitialAd(activity, scene(), callback)
        WarmupController.showRewardBiddingAd(activity, scene(), callback)
        WarmupController.showMode4Ad(activity, scene(), callback)
        // With the switch off, each of the five shows answers onSuccess with null ecpm and null
        // show id, in call order.
        assertEquals(List(5) { "success null null" }, results)
        val feed = FrameLayout(activity)
        val dialogFeed = FrameLayout(activity)
        WarmupController.showFeedAd(activity, feed, callback, scene())
        WarmupController.showDialogFeedAd(activity, dialogFeed, callback, scene())
        // The feed shows are judged only by their containers, which end up GONE.
        assertEquals(View.GONE, feed.visibility)
        assertEquals(View.GONE, dialogFeed.visibility)
    }

    @Test
    fun switchedOnAdsShowThroughTheAdapterAndTheSdk() {
        WarmupController.showCqpInterstitialAd(activity, scene(), callback)
        WarmupController.showFiveSecRewardAd(activity, scene(), callback)
        WarmupController.showRewardBiddingAd(activity, scene(), callback)
        // The container becomes the activity's content view before the dialog feed show, which
        // adds one child to it.
        val feed = FrameLayout(activity).also { activity.setContentView(it) }
        WarmupController.showDialogFeedAd(activity, feed, callback, scene())
        shadowOf(Looper.getMainLooper()).idle()
        // Each entry loses its last space-separated field, the show id, so "show INTERFULL 0 abc"
        // compares as "show INTERFULL 0"; the dialog feed adds only a show entry.
        assertEquals(
            listOf("show INTERFULL 0", "success 0", "show REWARD 0", "success 0", "show REWARD_INTERFULL 0", "success 0", "show FEED null"),
            results.map { it.substringBeforeLast(' ') },
        )
        assertEquals(1, feed.childCount)
    }

    @Test
    fun firstLaunchWarmsUpWithTheIdsTheAppGets() {
        // Waits up to 60 seconds for the launch's own warm-up to reach READY; no show is called
        // first.
        host.runUntil(Duration.ofSeconds(60)) { WarmupController.autoInitState.get() == AutoInitState.READY }
        assertCachedSplashShowsOffline()
    }

    @Test
    fun mode4ShowsTheBatchPickAsTheWinnerAndVerifiesItsReward() {
        AppConfigHolder.config.incentiveBidding = IncentiveMode.DUAL_REWARD_INTERFULL.serverValue
        WarmupController.showMode4Ad(activity, scene(), callback)
        shadowOf(Looper.getMainLooper()).idle()
        // The first mode-4 show reports one REWARD_REWARD show and one success.
        assertEquals(listOf("show REWARD_REWARD 0", "success 0"), results.map { it.substringBeforeLast(' ') })
        // The candidates not picked went back to the cache: offline, the next show takes one of them.
        offline()
        WarmupController.showMode4Ad(activity, scene(), callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(List(2) { listOf("show REWARD_REWARD 0", "success 0") }.flatten(), results.map { it.substringBeforeLast(' ') })
    }

    @Test
    fun mode4WarmupWaitsForWindowFocusThenCachesThePlan() {
        AppConfigHolder.config.incentiveBidding = IncentiveMode.DUAL_REWARD_INTERFULL.serverValue
        WarmupController.startMode4(activity)
        // After five seconds without window focus, a plan exists but countReadyMask reports 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val plan = WarmupController.runtime!!.plan
        assertEquals(0, WarmupController.countReadyMask(plan))
        // Once focus arrives, after 30 more seconds the ready mask equals the plan's whole mask.
        controller.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(plan.mask, WarmupController.countReadyMask(plan))
        assertCachedSplashShowsOffline()
    }

    @Test
    fun offlineLoadsFailTheSplashAndTheMode4Show() {
        offline()
        WarmupController.showSplashAd(activity, AdScene("开屏", FrameLayout(activity), 1), callback)
        AppConfigHolder.config.incentiveBidding = IncentiveMode.DUAL_REWARD_INTERFULL.serverValue
        WarmupController.showMode4Ad(activity, scene(), callback)
        shadowOf(Looper.getMainLooper()).idle()
        // The splash fails with code -2 and a network message, and mode 4 fails with -1 and its
        // own message, in that order.
        assertEquals(listOf("failure -2 network error", "failure -1 模式4暂无可展示广告"), results)
    }

    /**
     * A null active network info makes the shadowed ConnectivityManager report no connection for
     * the rest of the test.
     */
    private fun offline() =
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /** The warm-up's splash stage cached a splash: offline, the splash show still shows it. */
    private fun assertCachedSplashShowsOffline() {
        offline()
        val container = FrameLayout(activity)
        WarmupController.showSplashAd(activity, AdScene("开屏", container, 1), callback)
        // One child in the container shows the cached splash was drawn even with no network.
        assertEquals(1, container.childCount)
    }
}
