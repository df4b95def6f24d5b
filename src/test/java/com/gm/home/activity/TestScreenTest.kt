package com.gm.home.activity

import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import app.core.AdFacade
import app.core.AdIdCallback
import app.core.AdIds
import app.core.AppConfigHolder
import app.core.GroMoreAdapter
import app.core.SourceAnnotation
import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.bean.AppConfigBean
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
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    @Test
    fun watchMixSplashAdShowsTheSplashOverThePageUntilItCloses() {
        AdFacade.delegate = GroMoreAdapter
        AppConfigHolder.config = AppConfigBean().apply { adSwitch = 1 }
        AdIds.current = null
        AdIdCallback.config = AdIdConfigBean().apply { aid_list = AdIdConfigBean.AidList().apply { splash_id = "s1" } }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val pageViews = content.childCount
        activity.watchMixSplashAD(activity.window.decorView)
        assertEquals(pageViews + 1, content.childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(pageViews, content.childCount)
    }

    @Test
    fun onlyTheCalendarPermissionResultReachesPermissionHelper() {
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        activity.onRequestPermissionsResult(SourceAnnotation.calendarPremiss + 1, arrayOf("android.permission.READ_CALENDAR"), denied)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        activity.onRequestPermissionsResult(SourceAnnotation.calendarPremiss, arrayOf("android.permission.READ_CALENDAR"), denied)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未获得权限，请在设置中开启", ShadowToast.getTextOfLatestToast())
    }
}
