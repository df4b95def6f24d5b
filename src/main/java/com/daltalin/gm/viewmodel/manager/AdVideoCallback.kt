/*
 * Adapts one ad SDK callback stream to GMAdManager for two playback flows, chosen by mode. In mode
 * 0 (mixed game video), target is a Ref.ObjectRef that records the shown AdType; in any other mode
 * (skip-after-5-seconds video), target is the host Activity. Success, failure and skip results are
 * built by the matching GMAdManager method and handed to runWithSession along with arbiter,
 * sessionToken and foregroundSession. The shared arbiter.state gates the flow: onDismiss moves it
 * from 0 to 1 before starting a show, and canShow must pass before onShow marks the ad as showing.
 * Every onShow that passes canShow ends in releaseShow.
 */
package com.daltalin.gm.viewmodel.manager

import android.app.Activity
import com.garrilix.common.app.JlApp
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import com.like.xx.AppActivity
import com.daltalin.gm.service.AdForegroundService
import app.core.AdCallback
import app.core.AppExitManager
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * 广告页 玩法: 激励视频和游戏混合视频，跳过5秒观看视频，都是这个链条代码
 */
internal class AdVideoCallback(
    private val manager: GMAdManager,
    private val arbiter: SessionArbiter,
    private val sessionToken: Any,
    private val foregroundSession: String,
    private val videoScene: String,
    private val requestId: String,
    private val timeoutProfile: TimeoutProfile,
    private val target: Any,
    private val fallbackTag: String?,
    private val fallbackId: String?,
    private val mode: Int,
): AdCallback {
    /**
     * The showGameMixVideoOnSuccess or showGameSkip5VideoOnSuccess call is evaluated first, as an
     * argument, so it always runs, and runWithSession receives its return value. Mode 0 also
     * passes target, so the AdType recorded in onShow travels with the result.
     */
    override fun onSuccess(showToken: String?, challengeCode: String?) {
        when (mode) {
            0 -> manager.runWithSession(
                arbiter,
                sessionToken,
                foregroundSession,
                manager.showGameMixVideoOnSuccess(
                    videoScene,
                    requestId,
                    showToken,
                    target as Ref.ObjectRef<AdType?>,
                    challengeCode,
                )
            )
            else -> manager.runWithSession(
                arbiter,
                sessionToken,
                foregroundSession,
                manager.showGameSkip5VideoOnSuccess(videoScene, requestId, showToken, challengeCode),
            )
        }
    }

    /**
     * Failure follows the same split, but only mode 0 passes adSource and target; the skip-5
     * result gets just the error code and message.
     */
    override fun onFail(errCode: String?, errMsg: String?, adSource: String?) {
        when (mode) {
            0 -> manager.runWithSession(
                arbiter,
                sessionToken,
                foregroundSession,
                manager.showGameMixVideoOnFail(
                    videoScene,
                    requestId,
                    errCode,
                    errMsg,
                    target as Ref.ObjectRef<AdType?>,
                    adSource,
                )
            )
            else -> manager.runWithSession(
                arbiter,
                sessionToken,
                foregroundSession,
                manager.showGameSkip5VideoOnFail(videoScene, requestId, errCode, errMsg),
            )
        }
    }

    /**
     * Only mode 0 reacts to dismissal; every other mode ignores it.
     */
    override fun onDismiss() {
        when (mode) {
            0 -> run {
                // Holding the arbiter lock while doing a compare-and-set from 0 to 1 lets only one
                // dismissal start the show. If an earlier dismissal or SessionWatchdog mode 0
                // (which sets 0 to 3) has already moved the state off 0, startShow is skipped.
                synchronized(arbiter) {
                    if (arbiter.state.compareAndSet(
                            /* expect = */ 0,
                            /* update = */ 1
                        )
                    ) {
                        manager.startShow(
                            arbiter,
                            sessionToken,
                            foregroundSession,
                            videoScene,
                            requestId,
                            timeoutProfile
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onShow(adType: AdType, ecpm: String?, showToken: String?) {
        when (mode) {
            0 -> {
                // canShow takes the same session values as startShow and decides whether this show
                // may proceed. If it refuses, nothing below runs and releaseShow is not called.
                if (GMAdManager.canShow(
                        arbiter,
                        timeoutProfile,
                        manager,
                        sessionToken,
                        foregroundSession,
                        videoScene,
                        requestId
                    )
                ) {
                    try {
                        // A RuntimeException or LinkageError anywhere in this block skips the rest
                        // of it; releaseShow runs in finally, since the show happened.
                        JlApp.appState.adShowing = true
                        (target as Ref.ObjectRef<AdType>).element = adType
                        // The stored type is read back by later mode 0 success, fail and skip
                        // callbacks through the same Ref. The foreground service starts only for a
                        // live Activity; a null, finishing or destroyed one is skipped.
                        val currentActivity = manager.helper.currentActivity()
                        if (currentActivity != null
                            && !currentActivity.isFinishing
                            && !currentActivity.isDestroyed
                        ) {
                            AdForegroundService.start(
                                currentActivity,
                                foregroundSession
                            )
                        }
                        // Only the two reward types notify the page and RewardReporter; other
                        // types just set the flags above.
                        if (adType == AdType.REWARD || adType == AdType.REWARD_REWARD) {
                            val json = JSONObject().apply {
                                put("adScene", requestId)
                                put("showEcpm", ecpm ?: "")
                                // Reads back the element set above, so this is adType's name; a
                                // null name becomes an empty string.
                                put(
                                    "adTypeName",
                                    (target as Ref.ObjectRef<AdType>).element.adTypeName ?: ""
                                )
                                put("adStr", manager.encryptEcpmOrEmpty(ecpm))
                                put("showId", showToken ?: "")
                            }
                            val provider = manager.helper.activityProvider
                            // Without an activityProvider, the onAdShow event is dropped, but the
                            // report below still runs.
                            if (provider != null) {
                                (provider as AppActivity).dispatchEvent(
                                    "onAdShow",
                                    manager.helper.buildPayload(
                                        videoScene,
                                        json
                                    )
                                )
                            }
                            // A null fallbackTag or fallbackId is sent as an empty string.
                            RewardReporter.report(
                                AppExitManager.getInstance().topActivity,
                                fallbackTag ?: "",
                                fallbackId ?: ""
                            )
                        }
                    } catch (e: RuntimeException) {
                    } catch (e: LinkageError) {
                    } finally {
                        manager.releaseShow()
                    }
                }
            }
            else -> {
                // The skip-5 path gates on canShow the same way, but it reports through
                // RewardReporter for every ad type and never writes to target.
                if (GMAdManager.canShow(
                        arbiter,
                        timeoutProfile,
                        manager,
                        sessionToken,
                        foregroundSession,
                        videoScene,
                        requestId
                    )
                ) {
                    try {
                        JlApp.appState.adShowing = true
                        // In non-zero modes target must be an Activity. Any other value throws
                        // ClassCastException here, and the catch below absorbs it, so only
                        // releaseShow runs after this line.
                        val activity = target as Activity
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            AdForegroundService.start(activity, foregroundSession)
                        }
                        RewardReporter.report(
                            AppExitManager.getInstance().topActivity,
                            fallbackTag ?: "",
                            fallbackId ?: ""
                        )
                    } catch (e: RuntimeException) {
                    } catch (e: LinkageError) {
                    } finally {
                        manager.releaseShow()
                    }
                }
            }
        }
    }

    override fun onError(message: String?) {
        when (mode) {
            0 -> {
                // Only mode 0 reports, and only while the arbiter is unclaimed; a null or empty
                // message is dropped. Example: message "timeout" with no claim calls
                // reportFailure(false, "-1", "video", "timeout").
                if (!arbiter.isClaimed() && message != null && message.isNotEmpty()) {
                    manager.reportFailure(false, "-1", "video", message)
                }
            }
        }
    }

    /**
     * Skip mirrors onSuccess: the result is built first, then run under the session.
     */
    override fun onSkip(showToken: String?, challengeCode: String?) {
        when (mode) {
            0 -> manager.runWithSession(
                arbiter,
                sessionToken,
                foregroundSession,
                manager.showGameMixVideoOnSkip(
                    videoScene,
                    requestId,
                    showToken,
                    target as Ref.ObjectRef<AdType?>,
                    challengeCode,
                )
            )
            else -> manager.runWithSession(
                arbiter,
                sessionToken,
                foregroundSession,
                manager.showGameSkip5VideoOnSkip(
                    videoScene,
                    requestId,
                    showToken,
                    challengeCode
                ),
            )
        }
    }
}
