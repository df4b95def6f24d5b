package com.daltalin.gm.viewmodel.manager

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.core.AdFacade
import app.core.AdInitToken
import app.core.AdScene
import app.core.LocationJsonHelper
import app.core.RewardSessionWatchdog
import com.garrilix.common.ad.WarmupController
import com.garrilix.common.app.JlApp
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import com.jinglingmobsec.sdk.crypto.NativeCrypto
import com.like.xx.AppActivity
import org.json.JSONObject
import kotlin.jvm.internal.Ref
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

    /** The page's mix video (mode 0) for requestId: the reward videos as the config picks them. */
    fun showGameMixVideo(requestId: String, adScene: String) = showGameVideo(requestId, adScene, 0)

    /** The page's skip-5 video for requestId: the five-second reward video. */
    fun showGameSkip5Video(requestId: String, adScene: String) = showGameVideo(requestId, adScene, 1)

    /**
     * Opens a session for the video, which replaces any earlier one and ends unless a show comes
     * within the reward session timeout. AdVideoCallback answers the page under its videoScene
     * (here the page's requestId) and puts its requestId (here adScene) under "adScene".
     */
    private fun showGameVideo(requestId: String, adScene: String, mode: Int) {
        val activity = helper.activity ?: return
        val arbiter = SessionArbiter()
        val session = Any()
        val profile = TimeoutProfile(60_000L, 5_000L)
        currentSession.set(session)
        armWatchdog(session, requestId, rewardSessionTimeout(adScene, requestId, profile))
        val target: Any = if (mode == 0) Ref.ObjectRef<AdType?>() else activity
        val callback = AdVideoCallback(this, arbiter, session, requestId, requestId, adScene, profile, target, adScene, requestId, mode)
        val scene = AdScene(adScene, null, 30)
        if (mode == 0) WarmupController.showMode4Ad(activity, scene, callback) else WarmupController.showFiveSecRewardAd(activity, scene, callback)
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

    /** After the ad closed, the session is cleaned up postShowCleanupMs later unless it ended before. */
    fun startShow(arbiter: SessionArbiter, sessionToken: Any, foregroundSession: String, videoScene: String, requestId: String, profile: TimeoutProfile) {
        mainHandler.postDelayed(SessionWatchdog(this, sessionToken, arbiter, foregroundSession, profile, requestId, videoScene), profile.postShowCleanupMs)
    }

    /** The show happened, so the expiry armed for a session without a show is called off. */
    fun releaseShow() {
        watchdog?.let { mainHandler.removeCallbacks(it.runnable) }
        watchdog = null
    }

    /** Sends event to the page, only while sessionToken is still the current session. */
    fun runWithSession(arbiter: SessionArbiter, sessionToken: Any, foregroundSession: String, event: Pair<String, String>) {
        if (currentSession.get() !== sessionToken) return
        (helper.activityProvider as AppActivity?)?.dispatchEvent(event.first, event.second)
    }

    fun showGameMixVideoOnSuccess(videoScene: String, requestId: String, showToken: String?, target: Ref.ObjectRef<AdType?>, challengeCode: String?) =
        videoEvent("onAdClose", videoScene, requestId, showToken, challengeCode, target.element)

    fun showGameMixVideoOnFail(videoScene: String, requestId: String, errCode: String?, errMsg: String?, target: Ref.ObjectRef<AdType?>, adSource: String?) =
        failEvent(videoScene, requestId, errCode, errMsg).also { target.element = null }

    fun showGameMixVideoOnSkip(videoScene: String, requestId: String, showToken: String?, target: Ref.ObjectRef<AdType?>, challengeCode: String?) =
        videoEvent("onAdSkip", videoScene, requestId, showToken, challengeCode, target.element)

    fun showGameSkip5VideoOnSuccess(videoScene: String, requestId: String, showToken: String?, challengeCode: String?) =
        videoEvent("onAdClose", videoScene, requestId, showToken, challengeCode, null)

    fun showGameSkip5VideoOnFail(videoScene: String, requestId: String, errCode: String?, errMsg: String?) =
        failEvent(videoScene, requestId, errCode, errMsg)

    fun showGameSkip5VideoOnSkip(videoScene: String, requestId: String, showToken: String?, challengeCode: String?) =
        videoEvent("onAdSkip", videoScene, requestId, showToken, challengeCode, null)

    /** An ad that ended (closed or skipped): the ad no longer shows. */
    private fun videoEvent(name: String, videoScene: String, requestId: String, showToken: String?, challengeCode: String?, type: AdType?): Pair<String, String> {
        JlApp.appState.adShowing = false
        val data = JSONObject().put("adScene", requestId).put("showId", showToken ?: "").put("challengeCode", challengeCode ?: "")
            .put("adTypeName", type?.adTypeName ?: "")
        return name to helper.buildPayload(videoScene, data)
    }

    private fun failEvent(videoScene: String, requestId: String, errCode: String?, errMsg: String?): Pair<String, String> {
        JlApp.appState.adShowing = false
        return "onAdFail" to helper.buildPayload(videoScene, JSONObject().put("adScene", requestId).put("code", errCode ?: "").put("msg", errMsg ?: ""))
    }

    /** An ad that failed before its session was taken: the page hears onAdFail. */
    fun reportFailure(shown: Boolean, code: String, type: String, message: String) {
        val data = JSONObject().put("code", code).put("type", type).put("msg", message).put("shown", shown)
        (helper.activityProvider as AppActivity?)?.dispatchEvent("onAdFail", helper.buildPayload("-1", data))
    }

    /** The show's eCPM for the page, encrypted the way the security SDK sends; "" without one. */
    fun encryptEcpmOrEmpty(ecpm: String?): String = if (ecpm.isNullOrEmpty()) "" else NativeCrypto.encrypt(ecpm.toByteArray())

    companion object {
        private var attempts = 0L

        /** A show may go on while its session is current and no watchdog has ended it. */
        fun canShow(arbiter: SessionArbiter, profile: TimeoutProfile, manager: GMAdManager, sessionToken: Any, foregroundSession: String, videoScene: String, requestId: String): Boolean =
            manager.currentSession.get() === sessionToken && arbiter.state.get() != 3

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
