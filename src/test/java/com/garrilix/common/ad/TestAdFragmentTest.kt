package com.garrilix.common.ad

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.AppConfigHolder
import com.garrilix.common.R
import com.garrilix.common.bean.AppConfigBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TestAdFragmentTest {
    private val fragment = TestAdFragment()

    private fun tap(id: Int): String? {
        if (fragment.view == null) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        ShadowToast.reset()
        fragment.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun eachButtonShowsItsAdKindThroughWarmupController() {
        AppConfigHolder.config = AppConfigBean()
        assertEquals("开屏：成功 ecpm=null", tap(R.id.splash_button))
        assertEquals("激励视频：成功 ecpm=null", tap(R.id.reward_button))
        assertEquals("5秒激励：成功 ecpm=null", tap(R.id.five_sec_button))
        assertEquals("插全屏：成功 ecpm=null", tap(R.id.cqp_button))
        assertEquals("竞价开屏：成功 ecpm=null", tap(R.id.bidding_kp_button))
        assertEquals("竞价激励：成功 ecpm=null", tap(R.id.bidding_reward_button))
        tap(R.id.feed_button)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.adContainer)!!.visibility)
    }

    @Test
    fun toolButtonsNeedTheTestEnvironment() {
        assertEquals("仅测试环境可吊起调试工具", tap(R.id.tools_button))
        assertEquals("仅测试环境可吊起调试工具", tap(R.id.test_tools_button))
    }
}
