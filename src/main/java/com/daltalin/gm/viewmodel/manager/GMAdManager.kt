package com.daltalin.gm.viewmodel.manager

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.core.AdFacade
import app.core.AdInitToken
import app.core.LocationJsonHelper
import app.core.RewardSessionWatchdog
import com.garrilix.common.ad.WarmupController
import com.garrilix.common.app.JlApp
import java.util.concurrent.atomic.AtomicReference

/**
 * Ad SDK start-up for the game page, and the reward session its video requests run in. One init
 * attempt is current at a time (AdInitListener drops callbacks of older ones); a failed attempt is
 * retried twice, 2 s apart (AdRetryRunnable).
 */
class GMAdManager(val helper: LocationJsonHelper) {

    enum class AdInitState { IDLE, INITIALIZING, READY, FAILED }

    val lock = Any()
    val mainHandler = Handler(Looper.getMainLooper())
    var state = AdInitState.IDLE
    var pendingAttempt = 0L
    var pendingToken: AdInitToken? = null
    var retryTask: Runnable? = null
    var retryCount = 0

    /** Token of the reward session in progress; callbacks of an ended session no longer match it. */
    val currentSession = AtomicReference<Any?>(null)
    private var watchdog: RewardSessionWatchdog? = null

    /** Starts init attempt attemptId; the SDK answers an AdInitListener bound to a new token. */
    fun init(attemptId: Long) {
        val token = AdInitToken(retryCount + 1, SystemClock.elapsedRealtime())
        synchronized(lock) {
            state = AdInitState.INITIALIZING
            pendingAttempt = attemptId
            pendingToken = token
        }
        AdFacade.init(JlApp.instance, null, AdInitListener(this, token, attemptId), null, false)
    }

    /** Back to IDLE after the last retry failed, so a later onReady starts over. */
    fun reset() {
        synchronized(lock) {
            retryTask?.let { mainHandler.removeCallbacks(it) }
            retryTask = null
            pendingToken = null
            retryCount = 0
            state = AdInitState.IDLE
        }
    }

    /** The time a reward session may stay without a show. */
    fun rewardSessionTimeout(requestId: String, videoScene: String, profile: TimeoutProfile): Long = profile.rewardSessionMs

    /** The time a session stays open after its show, before it is cleaned up. */
    fun postShowCleanupTimeout(profile: TimeoutProfile, requestId: String, videoScene: String): Long = profile.postShowCleanupMs

    /** Ends the session sessionToken after timeoutMs unless another session has replaced it. */
    fun armWatchdog(sessionToken: Any, foregroundSession: String, timeoutMs: Long) {
        watchdog?.let { mainHandler.removeCallbacks(it.runnable) }
        val expiry = Runnable { currentSession.compareAndSet(sessionToken, null) }
        watchdog = RewardSessionWatchdog(sessionToken, expiry)
        mainHandler.postDelayed(expiry, timeoutMs)
    }

    companion object {
        private var attempts = 0L

        /** Logs an init result: code 0 is success, otherwise the SDK's error code. */
        fun report(code: Int, attempt: Int, elapsedMs: Long) {
            AppLogger.d("ad init try $attempt: code $code after $elapsedMs ms")
        }

        /** Once the SDK is ready the ads warm up on the game page; before that, init starts. */
        fun onReady(manager: GMAdManager) {
            when (manager.state) {
                AdInitState.READY -> manager.helper.activity?.let { WarmupController.autoInit(it) }
                AdInitState.INITIALIZING -> {}
                else -> manager.init(++attempts)
            }
        }
    }
}
