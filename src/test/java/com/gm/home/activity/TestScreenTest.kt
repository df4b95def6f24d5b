/*
 * Checks two TestActivity actions: the mixed splash ad, which adds one view over the page content
 * and removes it after 5 s, and the permission result, which shows the denied toast only for the
 * calendar request code.
 */
package com.gm.home.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import app.core.AdIdCallback
import app.core.SourceAnnotation
import app.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestScreenTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun watchMixSplashAdShowsTheSplashOverThePageUntilItCloses() {
        host.launch()
        // The splash ad needs ad ids, so a normal launch runs until AdIdCallback has its config.
        host.runUntil(Duration.ofSeconds(30)) { AdIdCallback.config != null }
        val activity = host.start(Intent(host.app, TestActivity::class.java)) as TestActivity
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val pageViews = content.childCount
        activity.watchMixSplashAD(activity.window.decorView)
        assertEquals(pageViews + 1, content.childCount)
        host.run(Duration.ofSeconds(5))
        assertEquals(pageViews, content.childCount)
    }

    @Test
    fun onlyTheCalendarPermissionResultReachesPermissionHelper() {
        // Built straight with Robolectric, without the host, since no server is needed.
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        // One above the calendar code: a denial with any other code must show no toast.
        activity.onRequestPermissionsResult(SourceAnnotation.calendarPremiss + 1, arrayOf("android.permission.READ_CALENDAR"), denied)
        // Idling the main looper runs whatever the result posted before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        activity.onRequestPermissionsResult(SourceAnnotation.calendarPremiss, arrayOf("android.permission.READ_CALENDAR"), denied)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未获得权限，请在设置中开启", ShadowToast.getTextOfLatestToast())
    }
}
