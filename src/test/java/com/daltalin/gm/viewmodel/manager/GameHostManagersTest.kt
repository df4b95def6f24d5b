/*
 * Tests the game page's manager classes (network, security, config, system and ads) against an
 * AppActivity page built for each test. Each manager gets a LocationJsonHelper attached to that
 * page, and its answers show up in game.received as entries of method, name and JSON data.
 * received() waits for entries under one name and parses them. Requests go through an SDK without
 * a licence, so many answers carry code -999. AuthSessionManager.state is shared across the
 * process and is read here to check refresh and token state. Ad tests either leave AdFacade
 * unbound or launch the app as far as its ad ids.
 */
package com.daltalin.gm.viewmodel.manager

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import app.core.AdIdCallback
import app.core.AppConfigHolder
import app.core.AppExitManager
import app.core.LicenseCallback
import app.core.LocationJsonHelper
import app.start.AppHost
import com.garrilix.common.app.JlApp
import com.garrilix.common.auth.AuthSessionManager
import com.garrilix.common.auth.AuthTokenRequester
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import com.google.gson.JsonObject
import com.jinglingmobsec.sdk.http.HttpErrorException
import com.like.xx.AppActivity
import kotlinx.coroutines.MainScope
import org.json.JSONObject
import app.core.AdFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class GameHostManagersTest {
    private val host = AppHost(out = null)
    /**
     * The page is created, started and resumed for each test instance.
     */
    private val game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val helper = LocationJsonHelper(MainScope()).apply { attach(game) }
    private val network = GMNetworkManager(helper)
    /**
     * This refers to the process-wide session state, not a copy.
     */
    private val state = AuthSessionManager.state

    @After
    fun stop() = host.stop()

    /** What the game page got under name, as (method, data); waits up to 10 s for count of them. */
    private fun received(name: String, count: Int = 1): List<Pair<String, JSONObject>> {
        // Each entry holds the method at index 0, the name at index 1 and JSON text at index 2.
        host.runUntil(Duration.ofSeconds(10)) { game.received.count { it[1] == name } >= count }
        return game.received.filter { it[1] == name }.map { it[0] to JSONObject(it[2]) }
    }

    private fun signIn() {
        // The nanoTime device id signs up a new user on every call.
        val config = host.server.accounts.answer("Users/login", mapOf("device_id" to "d${System.nanoTime()}"), null) as JsonObject
        AppExitManager.getInstance().setUid(config.getAsJsonObject("userData").get("uid").asString)
    }

    /** The app starts as far as its ad ids. */
    private fun adsReady(): GMAdManager {
        host.launch()
        // Up to 60 seconds are allowed for the launch to deliver the ad ids.
        host.runUntil(Duration.ofSeconds(60)) { AdIdCallback.config != null }
        return GMAdManager(helper)
    }

    /**
     * With no active network, the app sees itself as offline.
     */
    private fun offline() = shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * The listener is given the session's current counter, and the tests compare against it later.
     */
    private fun listener(retries: Int) = RetryingHttpListener("Users/gameEvent", retries, AtomicBoolean(), WeakReference(network), "9",
        helper.contextId(), network, 1L, SystemClock.elapsedRealtime(), AtomicBoolean(), "POST", "3", TreeMap(), state.counter)

    @Test
    fun httpsRequestIsRefusedByTheUnlicensedSdk() {
        network.httpsRequest("7", "Users/gameEvent", "POST", "3", """{"event_id":"e1"}""")
        val (method, reply) = received("httpsRequest").single()
        assertEquals("callback", method)
        assertEquals("7", reply.getString("requestId"))
        // The SDK's refusal reaches the page as a callback with code -999.
        assertEquals(-999, reply.getJSONObject("data").getInt("code"))
    }

    @Test
    fun requestsAfterTheBackgroundRefreshTheTokenFirstThenGoOn() {
        signIn()
        state.markBackground()
        // The first request after the background starts a token refresh, and the second one waits
        // for it.
        network.httpsRequest("1", "Users/gameEvent", "POST", "3", "{}") // starts the round, which the licence check ends
        network.httpsRequest("2", "Users/gameEvent", "POST", "3", "{}")
        val replies = received("httpsRequest", 2).map { it.second }
        // Both requests are answered, in the order they were sent.
        assertEquals(listOf("1", "2"), replies.map { it.getString("requestId") })
        assertTrue(replies.all { it.getJSONObject("data").getInt("code") == -999 })
        // No refresh is left pending once the round ends.
        assertFalse(state.pendingRefresh)
    }

    @Test
    fun a11008RefreshesAndRetriesOnlyOnce() {
        signIn()
        val version = state.counter
        // With no retries left, the page gets -999 rather than 11008, and the session counter
        // stays the same.
        listener(0).onError(HttpErrorException(11008, "令牌过期"))
        assertEquals(-999, received("httpsRequest").single().second.getJSONObject("data").getInt("code"))
        assertEquals(version, state.counter)

        listener(1).onError(HttpErrorException(11008, "令牌过期"))
        // With one retry, the page gets 11008 itself and the session is no longer active.
        assertEquals(11008, received("httpsRequest", 2).last().second.getJSONObject("data").getInt("code"))
        assertFalse(state.active)
    }

    @Test
    fun a11007ShowsTheMessageAndExits() {
        // This error shows its message, closes the game page and sends the page no reply.
        listener(0).onError(HttpErrorException(11007, "账号已在其他设备登录"))
        host.run(Duration.ofMillis(200))
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast())
        assertTrue(game.isFinishing)
        assertTrue(game.received.isEmpty())
    }

    @Test
    fun securityReportsGoUpToTheLicenceRefusal() {
        signIn()
        val security = GMSecurityManager(helper, network)
        // The detection report answers at once with a non-empty reportId.
        security.startDetectionReport("5", "login", "store", true)
        val (method, ids) = received("startDetectionReport").single()
        assertEquals("sendResponse" to "5", method to ids.getString("requestId"))
        assertTrue(ids.getJSONObject("data").getString("reportId").isNotEmpty())
        security.checkDnsTampering()
        // The report and the DNS check together lead to two refused requests, each with requestId
        // -1.
        val refused = received("httpsRequest", 2).map { it.second }
        assertTrue(refused.all { it.getString("requestId") == "-1" && it.getJSONObject("data").getInt("code") == -999 })

        GMSecurityManager.startIDReport()
        // The ID report logs a reportId of 64 lowercase hex digits.
        assertTrue(ShadowLog.getLogsForTag("SecurityManager").single().msg.matches(Regex("FingerprintUtils reported, reportId=[0-9a-f]{64}")))
    }

    @Test
    fun licenceRefusalReachesThePageOnceAndTheHostIsReported() {
        AppConfigHolder.config.setNewConfig(false)
        val config = GMConfigManager(helper)
        val viewModel = object : LicenseCallback.Host {
            override var flag = false
            override val host = game
            override fun security() {}
            override fun adManager() = GMAdManager(helper)
        }
        // The callback is bound before the licence check runs, so the result has somewhere to go.
        config.applyConfig(LicenseCallback(viewModel))
        config.checkLicenseResult()
        host.run(Duration.ofSeconds(3))
        // single() shows that the refusal reaches the page only once.
        val failed = received("onSDKLicenseFailed").single().second
        assertEquals("-1", failed.getString("requestId"))
        assertFalse(failed.getJSONObject("data").getBoolean("success"))
        // The page's licence step stays unfinished after the refusal.
        assertFalse(game.licenseFinished)

        config.reportCurrentHost("3")
        assertEquals("online", received("getCurHost").single().second.getJSONObject("data").getString("curHost"))
    }

    @Test
    fun deviceLocationAnswersWithTheDevicesFix() {
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GMSystemManager(helper).getDeviceLocation("4")
        // The fix is delivered after the request, so the manager must wait for it.
        shadowOf(host.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 114.3 })
        val (method, reply) = received("getDeviceLocation").single()
        assertEquals("sendEvent" to "4", method to reply.getString("requestId"))
        // A fine-location grant is reported as the "fine" level.
        assertEquals(30.5 to "fine", reply.getJSONObject("data").let { it.getDouble("latitude") to it.getString("permissionLevel") })
    }

    @Test
    fun aRefusedLocationAnswersCodeOneAndThePermissionStatesAreReported() {
        signIn()
        val uid = AppExitManager.getInstance().getUid()
        // This polls the server's permission record until it shows location refused and the given
        // app-list state.
        fun reported(appList: String) = host.runUntil(Duration.ofSeconds(30)) {
            host.server.accounts.answer("Users/reportPermission", mapOf("uid" to uid), null) == mapOf("is_auth_location" to "1", "is_auth_applist" to appList)
        }
        GMSystemManager(helper).getDeviceLocation("5")
        // Without location permission, the answer carries errorCode 1.
        assertEquals(1, received("getDeviceLocation").single().second.getJSONObject("data").getInt("errorCode"))
        // The app-list permission is first reported as refused.
        reported("1")
        // A system package defines GET_INSTALLED_APPS and the app holds it and QUERY_ALL_PACKAGES.
        val system = "com.android.permissioncontroller"
        shadowOf(host.app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = system; applicationInfo = ApplicationInfo().apply { packageName = system; flags = ApplicationInfo.FLAG_SYSTEM } })
            addPermissionInfo(PermissionInfo().apply { name = "com.android.permission.GET_INSTALLED_APPS"; packageName = system })
        }
        // Once both are granted, the next location request reports the app list as granted.
        shadowOf(host.app).grantPermissions("android.permission.QUERY_ALL_PACKAGES", "com.android.permission.GET_INSTALLED_APPS")
        GMSystemManager(helper).getDeviceLocation("6")
        reported("2")
    }

    @Test
    fun adInitRetriesTwiceTwoSecondsApartThenStartsOver() {
        AdFacade.delegate = null // no ad SDK bound: its init fails
        val ads = GMAdManager(helper)
        GMAdManager.onReady(ads)
        // The first failed init counts as retry 1 at once.
        assertEquals(1, ads.retryCount)
        host.run(Duration.ofMillis(1900))
        assertEquals(1, ads.retryCount)
        host.run(Duration.ofMillis(200))
        // The second try comes between 1.9 and 2.1 seconds later.
        assertEquals(2, ads.retryCount)
        host.run(Duration.ofSeconds(2))
        assertEquals(GMAdManager.AdInitState.IDLE, ads.state)
        // Two seconds after that, the manager returns to IDLE with the count reset, ready to start
        // over.
        assertEquals(0, ads.retryCount)
    }

    @Test
    fun aSkipFiveVideoShowsThenClosesWithinItsSession() {
        val ads = GMAdManager(helper)
        val session = Any()
        // The callback's session is made current, so its callbacks reach the page.
        ads.currentSession.set(session)
        val video = AdVideoCallback(ads, SessionArbiter(), session, "fg1", "scene1", "req1", TimeoutProfile(30_000, 5_000), game, "skip5", "id1", 1)
        video.onShow(AdType.REWARD, "12", "show1")
        // The show marks an ad as showing and starts a service carrying the fg1 session.
        assertTrue(JlApp.appState.adShowing)
        assertEquals("fg1", shadowOf(host.app).nextStartedService.getStringExtra("session"))

        video.onSuccess("show1", "c1")
        val (method, closed) = received("onAdClose").single()
        assertEquals("dispatchEvent" to "scene1", method to closed.getString("requestId"))
        // The close carries the scene as requestId and req1 as adScene.
        assertEquals("req1", closed.getJSONObject("data").getString("adScene"))
        assertFalse(JlApp.appState.adShowing)

        ads.currentSession.set(null) // the session ended: its late callbacks reach nobody
        video.onSkip("show1", "c1")
        // With the session cleared, the late skip produces no onAdSkip entry.
        assertTrue(game.received.none { it[1] == "onAdSkip" })
    }

    /** A game page in the background, where Android refuses to start services. */
    class BackgroundPage : AppActivity() {
        /**
         * Every service start throws, the way Android refuses services from the background.
         */
        override fun startService(service: Intent?): ComponentName? = throw IllegalStateException("Not allowed to start service: app is in background")
    }

    @Test
    fun aShowWhoseServiceStartFailsStillKeepsItsSessionForTheClose() {
        val page = Robolectric.buildActivity(BackgroundPage::class.java).setup().get()
        val ads = GMAdManager(LocationJsonHelper(MainScope()).apply { attach(page) })
        // Mode 0 uses a plain reference as the target and mode 1 uses the page; each arms a
        // one-second watchdog and waits two seconds past it before closing.
        for (mode in 0..1) {
            val session = Any()
            ads.currentSession.set(session)
            ads.armWatchdog(session, "fg$mode", 1_000) // the expiry of a session that gets no show
            val target: Any = if (mode == 0) Ref.ObjectRef<AdType?>() else page
            val video = AdVideoCallback(ads, SessionArbiter(), session, "fg$mode", "scene$mode", "req$mode", TimeoutProfile(1_000, 5_000), target, "tag", "id", mode)
            video.onShow(AdType.REWARD, "12", "show$mode")
            host.run(Duration.ofSeconds(2))
            video.onSuccess("show$mode", "c$mode")
        }
        // Both closes reach the page in mode order, even though the service start failed and the
        // watchdog's time had passed.
        assertEquals(listOf("scene0", "scene1"), page.received.filter { it[1] == "onAdClose" }.map { JSONObject(it[2]).getString("requestId") })
    }

    @Test
    fun aMixVideoShowsThenClosesAndFailsOffline() {
        val ads = adsReady()
        ads.showGameMixVideo("8", "double")
        // The mix video first reports its show with the scene given.
        assertEquals("double", received("onAdShow").single().second.getJSONObject("data").getString("adScene"))
        assertEquals("8", received("onAdClose").single().second.getString("requestId"))
        offline()
        ads.showGameMixVideo("9", "double")
        // With no network, the next video fails instead of showing.
        assertEquals("9", received("onAdFail").single().second.getString("requestId"))
    }

    @Test
    fun aSkipFiveVideoShowsThenClosesAndFailsOffline() {
        val ads = adsReady()
        ads.showGameSkip5Video("6", "skip")
        assertEquals("6", received("onAdClose").single().second.getString("requestId"))
        // The sequence drains the started services, and the last one carries the session "6".
        assertEquals("6", generateSequence { shadowOf(host.app).nextStartedService }.last().getStringExtra("session"))
        offline()
        ads.showGameSkip5Video("7", "skip")
        assertEquals("7", received("onAdFail").single().second.getString("requestId"))
    }
}
