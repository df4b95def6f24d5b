package com.gm.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.start.AppHost
import com.garrilix.common.app.JlApp
import com.gm.home.activity.HomeSplashActivity
import com.daltalin.gm.activity.GMWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun laterLaunchShowsTheSplashAdThenGoesOnToTheMainPage() {
        // The first launch: real name and agreement; the app saves its config and ad ids.
        host.launch()
        host.agree(host.agreementDialog(StartFlowTest.ADULT_ID))
        host.run(Duration.ofSeconds(1))
        host.newProcess()
        val connectivity = JlApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The server holds the login until the splash ad's 5 s are up: the ad's end (hideProgress)
        // then comes right after the login's real-name step, which still runs.
        val splash = synchronized(host.server.accounts) {
            (host.launch() as HomeSplashActivity).also { ShadowSystemClock.advanceBy(Duration.ofSeconds(5)) }
        }
        assertEquals(1, splash.mDatabind.adSplashContent.childCount)
        Thread.sleep(500) // the login's answer comes in
        host.runUntil(Duration.ofSeconds(90)) { splash.isFinishing }
        assertEquals("com.gm.app.${JlApp.instance.packageName}", host.controllers.first { it.get() is GMWebActivity }.get().intent.action)
    }
}
