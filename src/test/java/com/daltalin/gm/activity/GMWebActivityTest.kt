package com.daltalin.gm.activity

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.CalendarContract
import android.view.View
import app.core.AppConfigHolder
import app.core.AppExitManager
import app.core.KvStore
import app.start.AppHost
import backend.BackendData
import com.daltalin.gm.R
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.gm.home.activity.HomeSplashActivity
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowSensor
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class GMWebActivityTest {
    private val host = AppHost(out = null)
    private val originalConfig = BackendData.appConfig.deepCopy()
    private val gameUrl = "${host.server.baseUrl}files/index.html"

    @After
    fun stop() {
        // pages left alive would still observe the app-wide config event in the next test
        host.controllers.forEach { runCatching { it.pause().stop().destroy() } }
        host.stop()
        BackendData.appConfig.keySet().toList().forEach { BackendData.appConfig.remove(it) }
        originalConfig.entrySet().forEach { (k, v) -> BackendData.appConfig.add(k, v) }
    }

    /** Opens the main page by its action with the backend serving these config values, as far as the config's arrival. */
    private fun page(vararg config: Pair<String, Any>): GMWebActivity {
        config.forEach { (k, v) -> BackendData.appConfig.add(k, Gson().toJsonTree(v)) }
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
        AppConfigHolder.config = AppConfigBean() // no config left from an earlier test
        val page = host.start(Intent("com.gm.app.${host.app.packageName}")) as GMWebActivity
        host.runUntil(Duration.ofSeconds(20)) { AppConfigHolder.config.userData != null } // the splash's login
        host.run(Duration.ofSeconds(1))
        return page
    }

    private fun lastUrl(page: GMWebActivity): String = shadowOf(page.mDatabind.webView).lastLoadedUrl

    private fun zip(html: String) = ByteArrayOutputStream().also {
        ZipOutputStream(it).use { z ->
            z.putNextEntry(ZipEntry("game_h5/"))
            z.putNextEntry(ZipEntry("game_h5/index.html"))
            z.write(html.toByteArray())
        }
    }.toByteArray()

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun pageStartsTheSplashShowsTheCoverAndLoadsTheGameUrlWithHeaders() {
        val page = page("game_web_url" to gameUrl)
        val splash = host.controllers.first { it.get() is HomeSplashActivity }.get()
        assertEquals("com.gm.splash.${host.app.packageName}", splash.intent.action)
        assertEquals("com.gm.app.${host.app.packageName}", splash.intent.getStringExtra("launch_action"))
        assertEquals(com.garrilix.common.R.drawable.feed_splash_bg_img, shadowOf(page.mDatabind.coverImage.background).createdFromResId)
        assertEquals(gameUrl, lastUrl(page))
        val headers = shadowOf(page.mDatabind.webView).lastAdditionalHttpHeaders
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
        val page = page("game_web_url" to gameUrl, "game_zip_url" to "${host.server.baseUrl}files/game.zip",
            "game_zip_md5" to md5(archive), "game_zip_ver" to "3")
        host.runUntil(Duration.ofSeconds(120)) { lastUrl(page).startsWith("file://") }
        assertEquals("<html>offline game</html>", File(lastUrl(page).removePrefix("file://")).readText())
        assertEquals("3", KvStore.getString("ZIP_VERSION", ""))
    }

    @Test
    fun archiveWithAnotherChecksumIsNotUnpackedAndTheWebPageStays() {
        host.server.files["game.zip"] = zip("<html>offline game</html>")
        val page = page("game_web_url" to gameUrl, "game_zip_url" to "${host.server.baseUrl}files/game.zip",
            "game_zip_md5" to "0".repeat(32), "game_zip_ver" to "3")
        val dir = page.mViewModel.gameDir!!
        host.runUntil(Duration.ofSeconds(120)) { File(dir, "game_h5.zip").exists() && ZipDownloader.canDownload() }
        host.run(Duration.ofSeconds(1))
        assertFalse(File(dir, "game_h5/index.html").exists())
        assertEquals(gameUrl, lastUrl(page))
    }

    @Test
    fun configShortcutsBecomeLauncherShortcuts() {
        val page = page("app_shortcuts" to listOf(mapOf("id" to "sign", "title" to "签到", "action" to "1")))
        val shortcut = page.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single()
        assertEquals("sign" to "签到", shortcut.id to shortcut.shortLabel.toString())
        assertEquals("1", shortcut.intent!!.action)
    }

    private class Rows(private val id: Long) : BaseCursor() {
        override fun getCount() = 1
        override fun moveToFirst() = true
        override fun getLong(columnIndex: Int) = id
        override fun close() {}
    }

    @Test
    fun calendarRemindersAreWrittenWithPermissionAndThePageIsTold() {
        shadowOf(host.app).grantPermissions(WRITE_CALENDAR, READ_CALENDAR)
        val page = page()
        val resolver = shadowOf(page.contentResolver)
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, Rows(7))
        resolver.setCursor(CalendarContract.Events.CONTENT_URI, Rows(1))
        page.mViewModel.jsInteraction!!.addCalendarRemind()
        val events = resolver.insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI }.map { it.contentValues }
        assertEquals(listOf(7L, 7L, 7L), events.map { it.getAsLong(CalendarContract.Events.CALENDAR_ID) })
        assertTrue(events.all { it.getAsString(CalendarContract.Events.TITLE) == page.getString(R.string.app_name) })
        assertEquals(3, resolver.insertStatements.count { it.uri == CalendarContract.Reminders.CONTENT_URI })
        assertEquals("javascript:addCalendarSuccess()", lastUrl(page))
    }

    @Test
    fun refusedCalendarPermissionTellsThePage() {
        val page = page()
        page.mViewModel.jsInteraction!!.addCalendarRemind()
        val request = shadowOf(page).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(WRITE_CALENDAR))
        @Suppress("DEPRECATION")
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("javascript:permissionDeny()", lastUrl(page))
        assertTrue(shadowOf(page.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun shakeIsReportedToThePageOnceItTurnsTheSensorOn() {
        val sensorManager = shadowOf(host.app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensorManager.addSensor(accelerometer)
        val page = page()
        val js = page.mViewModel.jsInteraction!!
        assertFalse(sensorManager.hasListener(page.sensorListener))
        js.resetSensor()
        sensorManager.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(20f, 0f, 9.8f)).setTimestamp(1L).build()
        )
        assertEquals("1", js.getSensorStatus())
    }

    @Test
    fun withoutAnAccelerometerThePageIsTold() {
        assertEquals("2", page().mViewModel.jsInteraction!!.getSensorStatus())
    }

    @Test
    fun adsFromThePageReportTheirEndThroughJavascriptCallbacks() {
        val page = page()
        val js = page.mViewModel.jsInteraction!!
        js.showInterFullAd("sign", "插屏")
        assertEquals("javascript:onInterFullAdClose('sign','null')", lastUrl(page))
        js.showRewardSkip5Video("box", "看视频", "")
        assertEquals("javascript:onAdClose('box','null')", lastUrl(page))
        js.showSmallFeedAd()
        assertEquals(View.GONE, page.mDatabind.adContainer.visibility)
    }
}
