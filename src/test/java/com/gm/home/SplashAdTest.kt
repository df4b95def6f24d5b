package com.gm.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.core.AdFacade
import app.core.AdIdCallback
import app.core.AppConfigHolder
import app.core.GroMoreAdapter
import app.core.KvStore
import app.start.AppHost
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.bean.AppConfigBean
import com.gm.home.activity.HomeSplashActivity
import com.daltalin.gm.activity.GMWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun laterLaunchShowsTheSplashAdThenGoesOnToTheMainPage() {
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
        val connectivity = JlApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        AdFacade.delegate = GroMoreAdapter
        AppConfigHolder.config = AppConfigBean().apply { adSwitch = 1 }
        AdIdCallback.config = AdIdConfigBean().apply { aid_list = AdIdConfigBean.AidList().apply { splash_id = "s1" } }
        val splash = host.launch() as HomeSplashActivity
        assertEquals(1, splash.mDatabind.adSplashContent.childCount)
        host.submitRealName(StartFlowTest.ADULT_ID)
        host.runUntil(Duration.ofSeconds(90)) { splash.isFinishing }
        assertEquals("com.gm.app.${JlApp.instance.packageName}", host.controllers.first { it.get() is GMWebActivity }.get().intent.action)
    }
}
