package com.garrilix.common.auth

import android.app.Activity
import android.os.Looper
import app.core.AppExitManager
import app.core.AuthWaiter
import app.start.AppHost
import backend.Failure
import com.google.gson.JsonObject
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthTokenRefreshTest {
    private val host = AppHost(out = null)
    private val state = AuthSessionManager.state
    private val results = ArrayList<String>()

    @After
    fun stop() = host.stop()

    /** A new user signed in at the backend and made the app's user; returns its uid and token. */
    private fun signIn(): Pair<String, String> {
        val config = host.server.accounts.answer("Users/login", mapOf("device_id" to "d${System.nanoTime()}"), null) as JsonObject
        val user = config.getAsJsonObject("userData")
        AppExitManager.getInstance().setUid(user.get("uid").asString)
        return user.get("uid").asString to user.get("token").asString
    }

    /** Waits for the round like the page's requests do, noting how it ended and on which thread. */
    private fun join() = synchronized(state.lock) {
        state.waiters.add(AuthWaiter({ results.add("ok main=${Looper.myLooper() == Looper.getMainLooper()}") },
            { results.add("fail ${it.code}") }))
    }

    @Test
    fun legacyRefreshGetsAFreshTokenAndTellsEveryWaiterOnceOnTheMainThread() {
        val (uid, old) = signIn()
        val version = state.counter
        join()
        AuthTokenRequester.refreshForLegacyCaller()
        join()
        AuthTokenRequester.refreshForLegacyCaller() // joins the running round
        host.runUntil(Duration.ofSeconds(10)) { results.size == 2 }
        host.run(Duration.ofSeconds(1))

        assertEquals(listOf("ok main=true", "ok main=true"), results)
        assertEquals(version + 1, state.counter)
        assertFalse(state.active)
        val stale = assertThrows(Failure::class.java) { host.server.accounts.answer("Users/appConfig", mapOf("uid" to uid), old) }
        assertEquals(11008, stale.status)
    }

    @Test
    fun aRoundWithoutAnswerEndsAfter65Seconds() {
        signIn()
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { silent ->
            System.setProperty(RetrofitApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:${silent.localPort}/")
            join()
            AuthTokenRequester.refreshForLegacyCaller()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64))
            assertEquals(emptyList<String>(), results)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf("fail -3"), results)
            assertFalse(state.active)
        }
    }

    @Test
    fun aRefusedTokenFailsTheRoundAndKeepsTheVersion() {
        AppExitManager.getInstance().setUid("1") // no such user at the backend
        val version = state.counter
        join()
        AuthTokenRequester.refreshForLegacyCaller()
        host.runUntil(Duration.ofSeconds(10)) { results.isNotEmpty() }
        // Without a uid nothing is sent: the round ends at once.
        AppExitManager.getInstance().setUid("")
        join()
        AuthTokenRequester.refreshForLegacyCaller()

        assertEquals(listOf("fail 400", "fail -2"), results)
        assertEquals(version, state.counter)
    }

    @Test
    fun comingBackToTheForegroundRefreshesTheToken() {
        signIn()
        val version = state.counter
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        page.pause().stop()
        host.run(Duration.ofSeconds(1))
        assertTrue(state.pendingRefresh)
        assertEquals(version, state.counter)

        page.start()
        host.runUntil(Duration.ofSeconds(10)) { state.counter == version + 1 }
        assertFalse(state.pendingRefresh)
    }
}
