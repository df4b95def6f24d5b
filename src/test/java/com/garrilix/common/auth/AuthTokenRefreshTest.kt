/*
 * Checks AuthSessionManager's refresh round through its shared state. join registers an AuthWaiter
 * under state.lock that appends "ok" or "fail <code>" to results. The round is then ended by
 * AuthTokenRequester.refreshForLegacyCaller or by a return to the foreground. state.counter is
 * read before each round and must be unchanged after a failed one, with active and pendingRefresh
 * cleared.
 */
package com.garrilix.common.auth

import android.app.Activity
import app.core.AppExitManager
import app.core.AuthWaiter
import app.start.AppHost
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        // nanoTime makes the device id unique, so each call creates a new user.
        val config = host.server.accounts.answer("Users/login", mapOf("device_id" to "d${System.nanoTime()}"), null) as JsonObject
        val user = config.getAsJsonObject("userData")
        AppExitManager.getInstance().setUid(user.get("uid").asString)
        return user.get("uid").asString to user.get("token").asString
    }

    /** Waits for the round like the page's requests do, noting how it ended. */
    private fun join() = synchronized(state.lock) {
        // Each join adds one waiter, so two joins must produce exactly two results if every waiter
        // is told once.
        state.waiters.add(AuthWaiter({ results.add("ok") }, { results.add("fail ${it.code}") }))
    }

    @Test
    fun theTokenRequestStopsAtTheLicenceCheckAndTellsEveryWaiterOnce() {
        val (uid, old) = signIn()
        val version = state.counter
        join()
        join()
        AuthTokenRequester.refreshForLegacyCaller()
        host.run(Duration.ofSeconds(1))

        // Both waiters get -999 exactly once, and the counter keeps the value read before the
        // round.
        assertEquals(listOf("fail -999", "fail -999"), results)
        assertEquals(version, state.counter)
        assertFalse(state.active)
        // Nothing reached the backend: the old token still holds.
        host.server.accounts.answer("Users/appConfig", mapOf("uid" to uid), old)
    }

    @Test
    fun withoutAUidNothingIsSentAndTheRoundEndsAtOnce() {
        // An empty uid: the round fails with -2 right away, with no host.run needed before the
        // check.
        AppExitManager.getInstance().setUid("")
        join()
        AuthTokenRequester.refreshForLegacyCaller()
        assertEquals(listOf("fail -2"), results)
        assertFalse(state.active)
    }

    @Test
    fun comingBackToTheForegroundRefreshesTheToken() {
        signIn()
        val version = state.counter
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        // After the pause and stop, pendingRefresh is set but the counter has not moved.
        page.pause().stop()
        host.run(Duration.ofSeconds(1))
        assertTrue(state.pendingRefresh)
        assertEquals(version, state.counter)

        join()
        // Restarting the page runs the pending refresh; the waiter joined just before receives
        // -999 within ten seconds.
        page.start()
        host.runUntil(Duration.ofSeconds(10)) { results.isNotEmpty() }
        assertEquals(listOf("fail -999"), results)
        assertFalse(state.pendingRefresh)
    }
}
