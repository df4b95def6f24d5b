/*
 * Robolectric tests that drive the main web page through an AppHost, which starts activities,
 * advances time and answers backend calls from its own server. Each test sets backend config
 * values through page(), waits until the splash's login fills the shared config, then acts through
 * the page's JavaScript bridge, views or WebView shadow. It checks the WebView's last loaded URL,
 * the intents started, the content-resolver inserts or what the server recorded.
 * BackendData.appConfig and AppConfigHolder.config are process-wide, so page() clears one before
 * each start and stop() restores the other after each test. The archive tests build zips in memory
 * and serve them with their MD5 to reach the download, check and unpack paths.
 */
package com.daltalin.gm.activity

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.webkit.WebChromeClient
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.CalendarContract
import android.view.View
import app.core.AppConfigHolder
import app.core.AdFacade
import app.core.AdIds
import app.core.AppExitManager
import app.core.KvStore
import app.start.AppHost
import backend.BackendData
import com.daltalin.gm.R
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.bean.AppConfigBean
import com.gm.home.activity.HomeSplashActivity
import com.google.gson.Gson
import core.MusicPlayer
import core.ZipDownloader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class GMWebActivityTest {
    /**
     * JUnit 4 builds a new test-class instance for every test method, so each test gets its own
     * host and stop() tears down only that one.
     */
    private val host = AppHost(out = null)
    /**
     * The snapshot is a deep copy taken before any test adds keys, so later add() calls on the
     * live object cannot change it and stop() can put the config back exactly.
     */
    private val originalConfig = BackendData.appConfig.deepCopy()
    /**
     * Tests pass this URL as game_web_url and compare the WebView's last loaded URL against it.
     */
    private val gameUrl = "${host.server.baseUrl}files/index.html"

    @After
    fun stop() {
        // pages left alive would still observe the app-wide config event in the next test
        host.controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // The host is stopped only after every activity it started has been torn down.
        host.stop()
        // The keys are copied into a list first, because removing entries while iterating the live
        // keySet would fail with a ConcurrentModificationException.
        BackendData.appConfig.keySet().toList().forEach { BackendData.appConfig.remove(it) }
        originalConfig.entrySet().forEach { (k, v) -> BackendData.appConfig.add(k, v) }
    }

    /** Opens the main page by its action with the backend serving these config values, as far as the config's arrival. */
    private fun page(vararg config: Pair<String, Any>): GMWebActivity {
        // Gson turns each value into a JSON tree, so a number stays a number (displayMode 1) and a
        // list of maps becomes an array of objects (app_shortcuts); add() replaces any value
        // already stored under that key.
        config.forEach { (k, v) -> BackendData.appConfig.add(k, Gson().toJsonTree(v)) }
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
        AppConfigHolder.config = AppConfigBean() // no config left from an earlier test
        // The action is built from the package name; the cast assumes it resolves to
        // GMWebActivity.
        val page = host.start(Intent("com.gm.app.${host.app.packageName}")) as GMWebActivity
        // Because the config was just replaced with a fresh bean, this wait cannot pass on user
        // data left over from an earlier test.
        host.runUntil(Duration.ofSeconds(20)) { AppConfigHolder.config.userData != null } // the splash's login
        // One more second lets the page act on the config that has just arrived, such as loading
        // the game URL.
        host.run(Duration.ofSeconds(1))
        return page
    }

    /**
     * javascript: calls are loads too, so after a bridge callback this holds the script URL rather
     * than the page's address.
     */
    private fun lastUrl(page: GMWebActivity): String = shadowOf(page.mDatabind.webView).lastLoadedUrl

    /**
     * With folderEntry false the archive holds only the file entry, so the unpacker must create
     * the game_h5 folder on its own.
     */
    private fun zip(html: String, folderEntry: Boolean = true) = ByteArrayOutputStream().also {
        ZipOutputStream(it).use { z ->
            if (folderEntry) z.putNextEntry(ZipEntry("game_h5/"))
            z.putNextEntry(ZipEntry("game_h5/index.html"))
            // use() closes the ZipOutputStream, which writes the central directory into the buffer
            // before toByteArray() reads it; reading earlier would give an incomplete archive.
            z.write(html.toByteArray())
        }
    }.toByteArray()

    /**
     * Each byte becomes two lowercase hex digits, so 0x0a gives "0a" and a digest gives 32
     * characters, the form sent as game_zip_md5.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun pageStartsTheSplashShowsTheCoverAndLoadsTheGameUrlWithHeaders() {
        val page = page("game_web_url" to gameUrl)
        // page() started the main page, which in turn started the splash; the splash is picked out
        // from all the controllers the host holds.
        val splash = host.controllers.first { it.get() is HomeSplashActivity }.get()
        assertEquals("com.gm.splash.${host.app.packageName}", splash.intent.action)
        assertEquals("com.gm.app.${host.app.packageName}", splash.intent.getStringExtra("launch_action"))
        assertEquals(com.garrilix.common.R.drawable.feed_splash_bg_img, shadowOf(page.mDatabind.coverImage.background).createdFromResId)
        assertEquals(gameUrl, lastUrl(page))
        val headers = shadowOf(page.mDatabind.webView).lastAdditionalHttpHeaders
        // A non-empty uid keeps the header comparison from passing on two blank values.
        assertTrue(AppExitManager.getInstance().getUid().isNotEmpty())
        assertEquals(mapOf("uid" to AppExitManager.getInstance().getUid(), "channel" to JlApp.instance.channelId), headers)
    }

    @Test
    fun displayModeOneFinishesThePage() {
        assertTrue(page("game_web_url" to gameUrl, "displayMode" to 1).isFinishing)
    }

    @Test
    fun gameArchiveIsCheckedUnpackedAndLoadedFromDisk() {
        val archive = zip("<html>offline game</html>")
        host.server.files["game.zip"] = archive
        // The checksum is taken over the exact bytes being served, so the check passes and the
        // version "3" can be stored.
        val page = page("game_web_url" to gameUrl, "game_zip_url" to "${host.server.baseUrl}files/game.zip",
            "game_zip_md5" to md5(archive), "game_zip_ver" to "3")
        host.runUntil(Duration.ofSeconds(120)) { lastUrl(page).startsWith("file://") }
        // Dropping the scheme leaves a filesystem path, and reading it proves the loaded file
        // holds the HTML that was zipped.
        assertEquals("<html>offline game</html>", File(lastUrl(page).removePrefix("file://")).readText())
        // The version under ZIP_VERSION matches the game_zip_ver sent in the config.
        assertEquals("3", KvStore.getString("ZIP_VERSION", ""))
    }

    @Test
    fun archiveWithoutFolderEntriesIsUnpackedAndLoadedFromDisk() {
        val archive = zip("<html>offline game</html>", folderEntry = false)
        host.server.files["game.zip"] = archive
        val page = page("game_web_url" to gameUrl, "game_zip_url" to "${host.server.baseUrl}files/game.zip",
            "game_zip_md5" to md5(archive), "game_zip_ver" to "3")
        host.runUntil(Duration.ofSeconds(120)) { lastUrl(page).startsWith("file://") }
        assertEquals("<html>offline game</html>", File(lastUrl(page).removePrefix("file://")).readText())
    }

    @Test
    fun sevenZipArchiveIsNotUnpackedAndTheStoredWebUrlStays() {
        // The bytes are not a zip archive, and the URL ends in .7z.
        val archive = "7z".toByteArray()
        host.server.files["game.7z"] = archive
        val page = page("game_web_url" to gameUrl, "game_zip_url" to "${host.server.baseUrl}files/game.7z", "game_zip_md5" to md5(archive))
        // The view model must already know its game folder here; !! throws if it does not.
        val dir = page.mViewModel.gameDir!!
        // The wait ends once the downloaded file is on disk under the .7z name and
        // ZipDownloader.canDownload() is true again.
        host.runUntil(Duration.ofSeconds(120)) { File(dir, "game_h5.7z").exists() && ZipDownloader.canDownload() }
        host.run(Duration.ofSeconds(1))
        assertEquals(gameUrl, KvStore.getString("game_web_url", ""))
        assertEquals(gameUrl, lastUrl(page))
    }

    @Test
    fun archiveWithAnotherChecksumIsNotUnpackedAndTheWebPageStays() {
        host.server.files["game.zip"] = zip("<html>offline game</html>")
        val page = page("game_web_url" to gameUrl, "game_zip_url" to "${host.server.baseUrl}files/game.zip",
            "game_zip_md5" to "0".repeat(32), "game_zip_ver" to "3")
        val dir = page.mViewModel.gameDir!!
        // Same wait as the .7z case: the file is downloaded and the downloader accepts new work
        // again.
        host.runUntil(Duration.ofSeconds(120)) { File(dir, "game_h5.zip").exists() && ZipDownloader.canDownload() }
        host.run(Duration.ofSeconds(1))
        // No index.html was extracted, because the served archive does not match the checksum from
        // the config.
        assertFalse(File(dir, "game_h5/index.html").exists())
        assertEquals(gameUrl, lastUrl(page))
    }

    @Test
    fun configShortcutsBecomeLauncherShortcuts() {
        val page = page("app_shortcuts" to listOf(mapOf("id" to "sign", "title" to "签到", "action" to "1")))
        // single() fails unless exactly one dynamic shortcut was published.
        val shortcut = page.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single()
        assertEquals("sign" to "签到", shortcut.id to shortcut.shortLabel.toString())
        // The shortcut's action field becomes the action of the intent it launches.
        assertEquals("1", shortcut.intent!!.action)
    }

    /**
     * A one-row cursor whose every long column reads as id and whose close() does nothing, so the
     * page can close it freely; Rows(7) makes the calendar lookup find calendar 7.
     */
    private class Rows(private val id: Long) : BaseCursor() {
        override fun getCount() = 1
        override fun moveToFirst() = true
        override fun getLong(columnIndex: Int) = id
        override fun close() {}
    }

    @Test
    fun calendarRemindersAreWrittenWithPermissionAndThePageIsTold() {
        // Both calendar permissions are granted before the call, so addCalendarRemind writes
        // straight away instead of asking.
        shadowOf(host.app).grantPermissions(WRITE_CALENDAR, READ_CALENDAR)
        val page = page()
        val resolver = shadowOf(page.contentResolver)
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, Rows(7))
        resolver.setCursor(CalendarContract.Events.CONTENT_URI, Rows(1))
        page.mViewModel.jsInteraction!!.addCalendarRemind()
        val events = resolver.insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI }.map { it.contentValues }
        // Three events are written, and each one carries the calendar id 7 read from the Calendars
        // cursor.
        assertEquals(listOf(7L, 7L, 7L), events.map { it.getAsLong(CalendarContract.Events.CALENDAR_ID) })
        assertTrue(events.all { it.getAsString(CalendarContract.Events.TITLE) == page.getString(R.string.app_name) })
        // One reminder row is inserted for each of the three events.
        assertEquals(3, resolver.insertStatements.count { it.uri == CalendarContract.Reminders.CONTENT_URI })
        assertEquals("javascript:addCalendarSuccess()", lastUrl(page))
    }

    @Test
    fun refusedCalendarPermissionTellsThePage() {
        // No calendar permission is granted here, so addCalendarRemind has to request it.
        val page = page()
        page.mViewModel.jsInteraction!!.addCalendarRemind()
        val request = shadowOf(page).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(WRITE_CALENDAR))
        // The answer denies every requested permission; the array is sized to match the request.
        @Suppress("DEPRECATION")
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("javascript:permissionDeny()", lastUrl(page))
        // A refusal must leave the calendar untouched.
        assertTrue(shadowOf(page.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun shakeIsReportedToThePageOnceItTurnsTheSensorOn() {
        // The accelerometer is registered before page() so that the page finds it at start.
        val sensorManager = shadowOf(host.app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensorManager.addSensor(accelerometer)
        val page = page()
        val js = page.mViewModel.jsInteraction!!
        // The page does not listen to the sensor until the bridge's resetSensor() turns it on.
        assertFalse(sensorManager.hasListener(page.sensorListener))
        js.resetSensor()
        sensorManager.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(20f, 0f, 9.8f)).setTimestamp(1L).build()
        )
        assertEquals("1", js.getSensorStatus())
    }

    @Test
    fun withoutAnAccelerometerThePageIsTold() {
        // No accelerometer was added in this test, so the status differs from the shake case.
        assertEquals("2", page().mViewModel.jsInteraction!!.getSensorStatus())
    }

    @Test
    fun adsFromThePageReportTheirEndThroughJavascriptCallbacks() {
        val page = page()
        val js = page.mViewModel.jsInteraction!!
        js.showInterFullAd("sign", "插屏")
        // The interstitial's end reaches the page through its own callback with the tag and '0'.
        assertEquals("javascript:onInterFullAdClose('sign','0')", lastUrl(page))
        js.showRewardSkip5Video("box", "看视频", "")
        // The reward video's end goes through onAdClose instead, again with the tag and '0'.
        assertEquals("javascript:onAdClose('box','0')", lastUrl(page))
        js.showSmallFeedAd()
        // The small feed ad is added as one child of the ad container.
        assertEquals(1, page.mDatabind.adContainer.childCount)
    }

    @Test
    fun gameInitSuccessStartsTheBackgroundMusicInTheForeground() {
        // Every media item reports a 500 ms length and 0 ms preparation delay, so the player
        // prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        page().mViewModel.jsInteraction!!.gameInitSuccess()
        // Half a second lets the player prepare and start before it is checked.
        host.run(Duration.ofMillis(500))
        assertTrue(AppConfigHolder.config.needPlayMusic)
        assertTrue(MusicPlayer.player!!.isPlaying)
    }

    @Test
    fun weChatLoginFromThePageSendsTheLoginAuthRequest() {
        val page = page()
        page.mViewModel.jsInteraction!!.loginWx()
        val sent = shadowOf(page).nextStartedActivity // to the WeChat app
        // The auth request carries these state and scope extras.
        assertEquals("wechat_sdk_bind_1000", sent.getStringExtra("_wxapi_sendauth_req_state"))
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"))
    }

    @Test
    fun riskCheckFromThePageSendsTheGameRiskToken() {
        page().mViewModel.jsInteraction!!.checkRisk()
        // The wait is this test's only check: the server must come to hold a risk token for the
        // uid under the game check's key.
        host.runUntil(Duration.ofSeconds(10)) { "" in host.server.accounts.riskTokens(AppExitManager.getInstance().getUid()) }
    }

    @Test
    fun webglLossReloadsTheGameUrlWithHeadersAndReportsTheError() {
        val page = page("game_web_url" to gameUrl)
        // Loading a blank page first proves that the URL checked next comes from a new load, not
        // from page().
        page.mDatabind.webView.loadUrl("about:blank")
        page.mViewModel.jsInteraction!!.reloadGameWhenWebglLoss()
        assertEquals(gameUrl, lastUrl(page))
        // The reload sends the uid header again.
        assertEquals(AppExitManager.getInstance().getUid(), shadowOf(page.mDatabind.webView).lastAdditionalHttpHeaders["uid"])
        // The server must record exactly one game error, webgl_lost.
        host.runUntil(Duration.ofSeconds(10)) { host.server.accounts.gameErrors == listOf("webgl_lost") }
    }

    @Test
    fun wallpaperScreenOpensFromThePageAndSetsTheWallpaper() {
        page().mViewModel.jsInteraction!!.startWallpaperSettingActivity()
        // The wallpaper screen gets 300 ms to start before host.current is read.
        host.run(Duration.ofMillis(300))
        val screen = host.current as WallpaperSettingEntryActivity
        screen.findViewById<View>(R.id.setting_wallpaper_button)!!.performClick()
        // The button starts a chooser; the intent wrapped in its EXTRA_INTENT is the one being
        // checked.
        val chooser = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SET_WALLPAPER, chooser.action)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun notificationEntriesReopenTheSplashAndReportTheRedGroupOnes() {
        page()
        // Four more starts of the main page, one for each action from "4" to "7".
        listOf("4", "5", "6", "7").forEach { host.start(Intent(host.app, GMWebActivity::class.java).setAction(it)) }
        host.run(Duration.ofMillis(300))
        val actions = host.controllers.map { it.get() }.filterIsInstance<HomeSplashActivity>().map { it.intent.getStringExtra("launch_action") }
        // drop(1) removes the splash started by page(); only "4", "5" and "6" reopen the splash,
        // and sorting makes the check ignore start order.
        assertEquals(listOf("4", "5", "6"), actions.drop(1).sortedBy { it })
        val uid = AppExitManager.getInstance().getUid()
        // Only two of the entries produce a report carrying an event name.
        host.runUntil(Duration.ofSeconds(10)) { host.server.accounts.reports(uid).count { it["event"] != null } == 2 }
        assertEquals(listOf("NotificationOthers", "NotificationRedPacket"), host.server.accounts.reports(uid).mapNotNull { it["event"] }.sorted())
    }

    @Test
    fun backStepsBackThroughTheWebHistoryBeforeTheSecondPressExits() {
        val page = page("game_web_url" to gameUrl)
        shadowOf(page.mDatabind.webView).pushEntryToHistory(gameUrl) // the page went on to its second level
        // Two history entries let the WebView go back one step.
        shadowOf(page.mDatabind.webView).pushEntryToHistory("$gameUrl#level2")
        // The first press only shows the toast and keeps the page open.
        page.onBackPressed()
        host.run(Duration.ofMillis(100))
        assertEquals("再按一次，退出到桌面", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        page.finish() // as Android's back handling does (Robolectric's back press finishes without it)
        // The finish() call went back one step in the web history instead of closing the page.
        assertEquals(1, shadowOf(page.mDatabind.webView).goBackInvocations)
        assertFalse(page.isFinishing)
        page.onBackPressed()
        // The second press closes the page and kills the app's process.
        assertTrue(page.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun reloadOnTheErrorPageReloadsTheGameOrFetchesTheConfigFirst() {
        val page = page("game_web_url" to gameUrl)
        // While the config fetch counts as successful, the reload button just reloads the WebView.
        page.mDatabind.defaultPage.reloadTv.performClick()
        assertEquals(1, shadowOf(page.mDatabind.webView).reloadInvocations)
        // With the flag false, the button first fetches the config and hands it to the page
        // through configResultData, without reloading the WebView.
        KvStore.putBoolean("is_config_success", false)
        page.mDatabind.defaultPage.reloadTv.performClick()
        host.runUntil(Duration.ofSeconds(10)) { lastUrl(page).startsWith("javascript:configResultData(") }
        assertEquals(1, shadowOf(page.mDatabind.webView).reloadInvocations)
    }

    @Test
    fun downloadsOpenTheBrowserAndAChosenFileReachesThePage() {
        val page = page()
        val web = shadowOf(page.mDatabind.webView)
        val apk = Uri.parse("${gameUrl}.apk")
        // The WebView's download listener is given an APK link.
        web.downloadListener.onDownloadStart(apk.toString(), "", "", "application/vnd.android.package-archive", 1L)
        val browser = shadowOf(page).nextStartedActivity
        // The download is passed to an outside app as a VIEW intent on the same URI.
        assertEquals(Intent.ACTION_VIEW to apk, browser.action to browser.data)

        var chosen: Array<Uri>? = null
        // The callback lambda stores whatever the page's chooser returns in chosen.
        web.webChromeClient.onShowFileChooser(page.mDatabind.webView, { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        })
        val picked = Uri.parse("content://media/external/images/1")
        // The picker's result is sent back as if the user had chosen one image.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf(picked), chosen?.toList())
    }

    @Test
    fun aFailedInterstitialTellsThePage() {
        val page = page()
        AdFacade.delegate = null // no ad SDK bound
        // Ad ids are set so that the call gets past the id lookup and fails at the ad SDK.
        AdIds.current = AdIdConfigBean().apply { aid_list = AdIdConfigBean.AidList().apply { cqp_id = "c1"; interFull_id = "i1" } }
        page.mViewModel.jsInteraction!!.showInterFullAd("sign", "插屏")
        // The ids are cleared before the assertion, so they are reset even when it fails.
        AdIds.current = null
        assertEquals("javascript:onInterFullAdFail('sign')", lastUrl(page))
    }

    @Test
    fun aFailedArchiveDownloadFallsBackToTheStoredWebUrl() {
        // A stored web URL is present, and no game_web_url is sent in this test.
        KvStore.putString("KEY_GM_URL", gameUrl)
        val page = page("game_zip_url" to "${host.server.baseUrl}files/missing.zip") // answered 404
        // After the 404 the page loads the stored URL; reaching it within 30 seconds is the check.
        host.runUntil(Duration.ofSeconds(30)) { lastUrl(page) == gameUrl }
    }
}
