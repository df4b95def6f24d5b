/*
 * Schedules ad preloading ("warmup") and launches ad shows for an Android app, working as a
 * process-wide singleton. Two preload paths exist. The legacy auto-init path builds a list of
 * PreloadStage entries and posts them one by one as PostStageTask on the main handler, tagged with
 * a generation number. The mode-4 path keeps a single WarmupRuntime that walks a WarmupPlan, with
 * each step posted on the main handler and checked again against config, plan id and host activity
 * before it acts. Show methods pick placement ids from SwitchConfig and AdIds and pass them to
 * AdFacade or ReportLauncher; markAdAttempt and lastSplashTime then feed the cooldowns in
 * canWarmupNow.
 */
package com.garrilix.common.ad

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.core.ActivityTask
import app.core.AdCallback
import app.core.AdFacade
import app.core.AdIdCallback
import app.core.AdIds
import app.core.AdScene
import app.core.AppConfigHolder
import app.core.AppExitManager
import app.core.DeviceUtils3
import app.core.DiagnosticEvent
import app.core.InterstitialErrorCallback
import app.core.OaidTaskFactory
import app.core.PreloadRequest
import app.core.ProcessInfo
import app.core.ReportBridge
import app.core.ResetTask
import app.core.RewardAdController
import app.core.RewardStats
import app.core.ScheduleEngine
import app.core.ScheduleInput
import app.core.ShowRewardTask
import app.core.StageStatus
import app.core.SwitchConfig
import app.core.Token
import app.core.WarmupDispatch
import com.garrilix.common.ad.AdNewHelper.AutoInitState
import com.garrilix.common.ad.AdNewHelper.PreloadKind
import com.garrilix.common.ad.mode.IncentiveMode
import com.garrilix.common.ad.mode.Mode4WarmupPressure
import com.garrilix.common.ad.mode.Mode4WarmupRecoveryDecision
import com.garrilix.common.ad.mode.Mode4WarmupRecoverySignal
import com.garrilix.common.ad.mode.Mode4WarmupRuntimeState
import com.garrilix.common.ad.mode.Mode4WarmupScheduleDecision
import com.garrilix.common.ad.mode.Mode4WarmupStageKind
import com.garrilix.common.ad.report.ReportLauncher
import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.diagnostic.Mode4DiagnosticAdapterKind
import com.garrilix.common.diagnostic.Mode4DiagnosticConfigurationFallback
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * A singleton, so every field below is process-wide state shared by the legacy auto-init path, the
 * mode-4 runtime and the show methods.
 */
object WarmupController {

    /**
     * Every deferred step in this object is posted on this handler, so runtime mutations land on
     * the main thread, and removeCallbacks works because the same handler instance is used
     * throughout.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Legacy auto-init lifecycle: autoInit treats SCHEDULED and LOADING as a run in flight,
     * finishAutoInit moves it to READY or FAILED, and resetAutoInit puts an in-flight run back to
     * IDLE.
     */
    val autoInitState = AtomicReference(AutoInitState.IDLE)
    /**
     * Holds the elapsedRealtime of the latest markAdAttempt; canWarmupNow holds mode-4 warmup back
     * for 30 seconds after it.
     */
    val lastAttemptTime = AtomicLong(0L)
    /**
     * Works as a counter, not a clock value: markAdAttempt adds one per ad attempt, and
     * startRuntime copies it into recoverySince so canWarmupNow can tell whether another attempt
     * happened after a show-triggered restart.
     */
    val lastShowTime = AtomicLong(0L)
    /**
     * Set by showSplashAd; canWarmupNow refuses warmup within 3 seconds of it.
     */
    val lastSplashTime = AtomicLong(0L)
    /**
     * Time of the last successful auto-init, or 0 if none; autoInit ignores new requests for 30
     * seconds after it.
     */
    val autoInitReadyTime = AtomicLong(0L)
    /**
     * Increased for every new auto-init run and every reset of an in-flight run; finishAutoInit
     * drops results carrying an older value, so stages posted for a replaced run cannot change the
     * state.
     */
    val autoInitGeneration = AtomicLong(0L)
    /**
     * Start of the current auto-init run, used by autoInitElapsed for the durations sent with
     * warmup events.
     */
    val autoInitStartTime = AtomicLong(0L)
    /**
     * Keys already reported by reportEventOnce, so each packed key is reported once per run;
     * cleared when a run starts, finishes or is reset.
     */
    val reportedKeys = ConcurrentHashMap.newKeySet<Long>()
    /**
     * Preload requests by key; schedulePreload removes its own entry when posting fails, and
     * resetAutoInit clears the whole map.
     */
    val pendingPreloads = ConcurrentHashMap<String, PreloadRequest>()
    /**
     * Its counter, cast to AtomicLong, hands out plan ids in startMode4, and isCurrent(planId) is
     * checked before an existing plan is reused or stepped.
     */
    val planCounter = OaidTaskFactory(23)
    /**
     * The one mode-4 runtime, or null. Runtime methods compare their argument with this field by
     * identity and return early when they differ, so callbacks for a replaced or cancelled runtime
     * do nothing.
     */
    var runtime: WarmupRuntime? = null
    /**
     * Weak so a pending legacy run does not keep the activity alive; volatile because autoInit and
     * finishAutoInit run under the object lock while other readers do not take it.
     */
    @Volatile
    var mainActivityRef: WeakReference<Activity?> = WeakReference(null)

    @Synchronized
    fun autoInit(mainActivity: Activity) {
        // When called off the main thread, the request is re-posted to the main handler as an
        // ActivityTask holding only a weak reference, and this call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val reference: WeakReference<Activity> = WeakReference<Activity>(mainActivity)
            mainHandler.post(ActivityTask(0, reference))
            return
        }
        if (mainActivity.isFinishing || mainActivity.isDestroyed) {
            return
        }
        // Mode 4 and the legacy path are exclusive: entering one tears down the other's state
        // first, so two preload schedulers never run together.
        if (modeFromConfig(false)) {
            resetAutoInit()
            startMode4(mainActivity)
            return
        }
        resetMode4()
        val now: Long = SystemClock.elapsedRealtime()
        val readyTime: Long = autoInitReadyTime.get()
        // Cooldown after a successful run, for example readyTime 100000 and now 120000 gives
        // 20000, under 30000, so the request is ignored.
        if (readyTime > 0L && now - readyTime < 30_000L) {
            return
        }
        val state: AutoInitState? = autoInitState.get()
        // A run already in flight for this same live activity is kept: only event 11 with the
        // elapsed time is reported. A different or dead activity falls through and starts a new
        // generation, which makes the old run's posted stages stale.
        if (state == AutoInitState.SCHEDULED || state == AutoInitState.LOADING) {
            val current: Activity? = mainActivityRef.get()
            if (current != null && current === mainActivity && !current.isFinishing && !current.isDestroyed) {
                val elapsed: Long = autoInitElapsed(now)
                reportWarmupEvent(11, ProcessInfo.currentId(), 0, elapsed)
                return
            }
        }
        // The generation is raised before anything is posted, so every PostStageTask of this run
        // carries the new value and earlier tasks fail the check in finishAutoInit.
        val generation: Long = autoInitGeneration.incrementAndGet()
        mainActivityRef = WeakReference<Activity?>(mainActivity)
        autoInitState.set(AutoInitState.SCHEDULED)
        autoInitStartTime.set(now)
        // Cleared so events from the new run are reported again even if an earlier run reported
        // the same keys.
        reportedKeys.clear()
        val stages: ArrayList<PreloadStage> = buildAutoInitStages()
        // With no stages there is nothing to post, so the run counts as a success, which also
        // starts the 30-second cooldown.
        if (stages.isEmpty()) {
            finishAutoInit(generation, true)
            return
        }
        val id: Int = ProcessInfo.currentId()
        reportWarmupEvent(10, id, 0, 0L)
        // The first stage starts at index 0 with progress and retry 0, and the current
        // ProcessInfo.currentId() reading serves as both start and limit. A null delay override
        // lets stageDelay choose, which gives 600 ms when the first stage is the primary reward.
        postStage(
            WeakReference<Activity>(mainActivity),
            stages,
            budgetForDevice(mainActivity),
            0,
            id,
            id,
            0,
            0,
            generation,
            null,
        )
    }

    fun startMode4(activity: Activity) {
        // Builds the mode-4 runtime for this activity or reuses the current one. An existing plan
        // is kept only while its id is current and its stages match today's eligible placements;
        // otherwise it is replaced by a new plan with a new id.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val reference: WeakReference<Activity> = WeakReference<Activity>(activity)
            mainHandler.post(ActivityTask(1, reference))
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Mode 4 off means any runtime is cancelled and the mode-4 generation is left in AdFacade.
        if (!modeFromConfig(false)) {
            resetRuntime()
            return
        }
        resetAutoInit()
        val eligible: EligiblePlacements? = buildEligiblePlacements()
        // Null means no eligible placement remains after the switches and ids are applied, so
        // there is nothing to warm.
        if (eligible == null) {
            resetRuntime()
            return
        }
        val now: Long = SystemClock.elapsedRealtime()
        val current: WarmupRuntime? = runtime
        // Reuse path: the activity, device budget and splash id are refreshed, and windowLimit
        // keeps the smaller of its old value and the new non-negative reading.
        if (current != null && planCounter.isCurrent(current.plan.planId) &&
            samePlan(current.plan, eligible)
        ) {
            val splashId: String? = storeSplashId()
            val splashChanged: Boolean = splashId != current.splashId
            current.activityRef = WeakReference(activity)
            current.budget = budgetForDevice(activity)
            current.splashId = splashId
            current.windowLimit = minPositive(current.windowLimit, ProcessInfo.currentId())
            when (current.state) {
                // scheduleRuntime returns early when a step is already pending, so calling
                // startMode4 again while ACTIVE does not post a second step.
                Mode4WarmupRuntimeState.ACTIVE -> scheduleRuntime(current, 0L)
                // A stored deferred signal restarts the cycle from stage 0. Without one the retry
                // counters reset and stepping goes on from the same stageIndex.
                Mode4WarmupRuntimeState.DEFERRED -> {
                    val deferredSignal: Mode4WarmupRecoverySignal? = current.deferredSignal
                    if (deferredSignal != null) {
                        startRuntime(current, activity, deferredSignal, countReadyMask(current.plan))
                        return
                    }
                    current.transition(Mode4WarmupRuntimeState.ACTIVE)
                    current.submitCount = 0
                    current.failures = 0
                    current.retries = 0
                    scheduleRuntime(current, 0L)
                }

                Mode4WarmupRuntimeState.COMPLETE -> {
                    // A new splash id reopens a completed runtime. stageIndex stays past the last
                    // stage, so the next step goes straight to the splash branch of runWarmupStep.
                    if (splashChanged) {
                        current.splashDone = false
                        current.retries = 0
                        current.completedAt = 0L
                        current.transition(Mode4WarmupRuntimeState.ACTIVE)
                        scheduleRuntime(current, 0L)
                        return
                    }
                    // Within 30 seconds of completion a repeat call does nothing; after that the
                    // code falls through and builds a fresh plan.
                    if (now - current.completedAt < 30_000L) {
                        return
                    }
                }
            }
            // Only a COMPLETE runtime older than 30 seconds gets past here; ACTIVE and DEFERRED
            // runtimes were handled above and keep their plan.
            if (current.state != Mode4WarmupRuntimeState.COMPLETE) {
                return
            }
        }
        // The fresh-build path drops any runtime first, whether its plan was stale, its placements
        // changed, or it completed long ago.
        cancelRuntime(null)
        val key: String = eligible.key()
        var generationFor = 0L
        try {
            // The AdFacade generation for this placement key ties every cache call of the plan
            // together; errors leave 0, which is rejected just below.
            generationFor = AdFacade.mode4GenerationFor(key)
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
        if (generationFor <= 0L) {
            resetRuntime()
            return
        }
        val plan: WarmupPlan = try {
            var previous: Long
            var next: Long
            // Compare-and-set loop that increments the plan counter without a lock. The check
            // throws IllegalStateException at Long.MAX_VALUE, and any RuntimeException here resets
            // the runtime instead of creating a plan.
            do {
                previous = (planCounter.counter as AtomicLong).get()
                check(previous < Long.MAX_VALUE) { "warmup plan generation exhausted" }
                next = previous + 1L
            } while (!(planCounter.counter as AtomicLong).compareAndSet(previous, next))
            WarmupPlan(eligible.stages, next, generationFor)
        } catch (ignored: RuntimeException) {
            resetRuntime()
            return
        }
        val id: Int = ProcessInfo.currentId()
        // The runtime is stored in the field before scheduling because scheduleRuntime returns
        // early unless this.runtime is the same object.
        val created = WarmupRuntime(
            plan,
            activity,
            budgetForDevice(activity),
            id,
            storeSplashId(),
            now,
        )
        runtime = created
        scheduleRuntime(created, 0L)
    }

    fun prepareMode4(mainActivity: Activity) {
        // No looper check is needed here because startMode4 and resetMode4 both re-post to the
        // main handler themselves.
        if (mainActivity.isFinishing || mainActivity.isDestroyed) {
            return
        }
        if (modeFromConfig(false)) {
            startMode4(mainActivity)
            return
        }
        resetMode4()
        // In legacy mode with rewards on, a recheck for the reward id is posted to the main
        // handler as a WarmupDispatch.
        if (SwitchConfig.isRewardAdSwitch()) {
            val rewardId: String = AdIds.getRewardId()
            postActivityRecheck(mainActivity, rewardId)
        }
    }

    fun showMode4Ad(activity: Activity, scene: AdScene, callback: AdCallback?) {
        // Diagnostics are turned on here, so a config that falls back from mode 4 produces reports
        // explaining why.
        showMode4Placement(activity, scene, callback, modeFromConfig(true))
    }

    fun onRecoverySignal(signal: Mode4WarmupRecoverySignal, activity: Activity?) {
        // Brings the runtime in line with an outside event such as an app return to the
        // foreground, a validated network, or the end of an ad. Off the main thread the signal is
        // re-posted; if posting fails it is dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val posted = postRecoverySignal(signal, activity)
            if (!posted) {
                signal.toString()
            }
            return
        }
        // A signal with no runtime first tries to create one for the live activity; when
        // startMode4 leaves the field null, the next line returns.
        if (runtime == null) {
            aliveActivity(activity)?.let { startMode4(it) }
        }
        val runtime = runtime ?: return
        val signalActivity = aliveActivity(activity)
        // The activity carried by the signal wins when alive; otherwise the runtime's own bound
        // activity is used if it is still alive.
        val ownerActivity = signalActivity ?: aliveActivity(runtime.activityRef.get())
        val enabled = modeFromConfig(false)
        val eligible = if (enabled) buildEligiblePlacements() else null
        val plan = runtime.plan
        val planCurrent = planCounter.isCurrent(plan.planId)
        val placementsCurrent = eligible != null && samePlan(plan, eligible)
        val state = runtime.state
        val ownerAlive = ownerActivity != null
        // A stale plan, mode off or changed placements gives CANCEL_RUNTIME; no live owner gives
        // DEFER; AD_TERMINAL or SDK_SHOW_INVOKED gives RESTART_CYCLE. Other signals follow the
        // state: ACTIVE ignores, DEFERRED resumes, COMPLETE restarts only on APP_FOREGROUND or
        // NETWORK_VALIDATED. For example, NETWORK_VALIDATED on a COMPLETE runtime with a live
        // owner restarts.
        val decision: Mode4WarmupRecoveryDecision =
            if (planCurrent && enabled && placementsCurrent) {
                if (!ownerAlive) {
                    Mode4WarmupRecoveryDecision.DEFER_UNTIL_OWNER
                } else if (
                    signal != Mode4WarmupRecoverySignal.AD_TERMINAL &&
                    signal != Mode4WarmupRecoverySignal.SDK_SHOW_INVOKED
                ) {
                    when (state) {
                        Mode4WarmupRuntimeState.ACTIVE -> Mode4WarmupRecoveryDecision.IGNORE
                        Mode4WarmupRuntimeState.DEFERRED -> Mode4WarmupRecoveryDecision.RESUME_DEFERRED
                        Mode4WarmupRuntimeState.COMPLETE ->
                            if (
                                signal != Mode4WarmupRecoverySignal.APP_FOREGROUND &&
                                signal != Mode4WarmupRecoverySignal.NETWORK_VALIDATED
                            ) {
                                Mode4WarmupRecoveryDecision.IGNORE
                            } else {
                                Mode4WarmupRecoveryDecision.RESTART_CYCLE
                            }
                    }
                } else {
                    Mode4WarmupRecoveryDecision.RESTART_CYCLE
                }
            } else {
                Mode4WarmupRecoveryDecision.CANCEL_RUNTIME
            }
        when (decision) {
            Mode4WarmupRecoveryDecision.IGNORE -> {
                // Even an ignored signal rebinds an active runtime to the live owner, so later
                // steps use that activity and its budget.
                if (runtime.state == Mode4WarmupRuntimeState.ACTIVE && ownerActivity != null) {
                    bindRuntimeActivity(runtime, ownerActivity)
                }
            }

            Mode4WarmupRecoveryDecision.CANCEL_RUNTIME -> {
                // After cancelling, mode off or no placements also leaves the AdFacade generation;
                // otherwise a new plan is built for the owner when one is alive.
                cancelRuntime(runtime)
                if (!enabled || eligible == null) {
                    leaveMode4Generation()
                } else {
                    ownerActivity?.let { startMode4(it) }
                }
            }

            Mode4WarmupRecoveryDecision.DEFER_UNTIL_OWNER -> {
                // The signal is kept only when it would later need a full restart, meaning
                // show-related signals or a completed runtime. The pending step is removed and the
                // activity released, so nothing runs until an owner returns through
                // RESUME_DEFERRED or startMode4.
                if (
                    signal == Mode4WarmupRecoverySignal.AD_TERMINAL ||
                    signal == Mode4WarmupRecoverySignal.SDK_SHOW_INVOKED ||
                    runtime.state == Mode4WarmupRuntimeState.COMPLETE
                ) {
                    runtime.deferredSignal = signal
                }
                runtime.pendingRunnable?.let(mainHandler::removeCallbacks)
                runtime.pendingRunnable = null
                runtime.activityRef.clear()
                runtime.transition(Mode4WarmupRuntimeState.DEFERRED)
            }

            Mode4WarmupRecoveryDecision.RESUME_DEFERRED -> {
                ownerActivity ?: run {
                    cancelRuntime(runtime)
                    return
                }
                val deferredSignal = runtime.deferredSignal
                // A deferred signal turns the resume into a full restart from stage 0; without one
                // the counters reset and the current stage is retried at once.
                if (deferredSignal != null) {
                    startRuntime(runtime, ownerActivity, deferredSignal, countReadyMask(plan))
                    return
                }
                bindRuntimeActivity(runtime, ownerActivity)
                runtime.pendingRunnable?.let(mainHandler::removeCallbacks)
                runtime.pendingRunnable = null
                runtime.submitCount = 0
                runtime.failures = 0
                runtime.retries = 0
                runtime.transition(Mode4WarmupRuntimeState.ACTIVE)
                scheduleRuntime(runtime, 0L)
            }

            Mode4WarmupRecoveryDecision.RESTART_CYCLE -> {
                ownerActivity ?: run {
                    cancelRuntime(runtime)
                    return
                }
                // A restart resets progress to stage 0, and the current ready mask is saved as
                // recoveryGeneration for the reconcile report in completeRuntime.
                startRuntime(runtime, ownerActivity, signal, countReadyMask(plan))
            }

            else -> Unit
        }
    }

    fun showFiveSecRewardAd(activity: Activity, scene: AdScene, callback: AdCallback?) {
        // With the switch off the caller still gets success with null data, so the flow that asked
        // for the ad goes on.
        if (!SwitchConfig.isRewardAdSwitch()) {
            callback?.onSuccess(null, null)
            return
        }
        val bean: AdIdConfigBean? = AdIdCallback.config
        // AdIds.current is updated from the latest callback config before the five-second reward
        // id is read from the same bean; a missing list or empty id yields an empty string.
        AdIds.current = bean
        val fiveSecRewardId: String =
            if (bean?.aid_list == null || TextUtils.isEmpty(bean.aid_list!!.five_s_reward_id)) {
                ""
            } else {
                bean.aid_list!!.five_s_reward_id
            }
        // Recording the attempt starts the 30-second hold on mode-4 warmup in canWarmupNow.
        markAdAttempt()
        ReportLauncher.launchReward(activity, scene, fiveSecRewardId, callback)
    }

    fun showSplashAd(activity: Activity, scene: AdScene, callback: AdCallback?) {
        if (!SwitchConfig.isStoreSplashAdSwitch()) {
            callback?.onSuccess(null, null)
            return
        }
        val splashId = AdIds.splashId()
        // Splash shows do not call markAdAttempt; they only set lastSplashTime, which pauses
        // warmup for 3 seconds.
        lastSplashTime.set(SystemClock.elapsedRealtime())
        // Expects AdIds.splashId() to be non-null here, because the not-null assertion throws
        // otherwise.
        ReportLauncher.launchSplash(activity, scene, splashId!!, callback)
    }

    fun showCqpInterstitialAd(activity: Activity, scene: AdScene, callback: AdCallback?) {
        if (!SwitchConfig.isCQPAdSwitch()) {
            callback?.onSuccess(null, null)
            return
        }
        val placementId = AdIds.interFullId()
        val ids = arrayOf(placementId)
        markAdAttempt()
        val interstitialId: String = placementId!!
        // The skip threshold comes from the loaded app config, so this path needs
        // AppConfigHolder.config to be set.
        val params = hashMapOf(
            "interstitial_ecpm_skip_threshold" to
                AppConfigHolder.config!!.jiliad_cqp_ecpm_skip_threshold,
        )
        // The ad type is recorded in RewardStats before the show call.
        RewardStats.markType(AdType.INTERFULL)
        AdFacade.showInterstitialAd(
            activity,
            interstitialId,
            params,
            InterstitialErrorCallback(callback, scene, ids),
        )
    }

    fun showFeedAd(
        activity: FragmentActivity,
        adContainer: FrameLayout,
        callback: AdCallback?,
        scene: AdScene,
    ) {
        // With the switch off the container is hidden and the callback is not invoked.
        if (!SwitchConfig.isFeedAdSwitch()) {
            adContainer.visibility = View.GONE
            return
        }
        val config: AdIdConfigBean? = AdIdCallback.config
        AdIds.current = config
        // A missing list or empty small-feed id yields an empty string, which is passed on to
        // showBannerAd as it is.
        val feedSmallId: String =
            if (config?.aid_list != null && !TextUtils.isEmpty(config.aid_list!!.feedSmall_id)) {
                config.aid_list!!.feedSmall_id
            } else {
                ""
            }
        RewardStats.markType(AdType.FEED)
        AdFacade.showBannerAd(
            activity,
            feedSmallId,
            adContainer,
            null,
            InterstitialErrorCallback(callback, scene, arrayOf(feedSmallId)),
        )
    }

    fun showDialogFeedAd(
        activity: Activity,
        adContainer: FrameLayout,
        callback: AdCallback?,
        scene: AdScene,
    ) {
        // Same switch handling as showFeedAd, but this path uses the feed id and the native ad
        // call.
        if (!SwitchConfig.isDialogFeedAdSwitch()) {
            adContainer.visibility = View.GONE
            return
        }
        val config: AdIdConfigBean? = AdIdCallback.config
        AdIds.current = config
        val feedId: String =
            if (config?.aid_list != null && !TextUtils.isEmpty(config.aid_list!!.feed_id)) {
                config.aid_list!!.feed_id
            } else {
                ""
            }
        RewardStats.markType(AdType.FEED)
        AdFacade.showNativeAd(
            activity,
            feedId,
            adContainer,
            null,
            InterstitialErrorCallback(callback, scene, arrayOf(feedId)),
        )
    }

    fun showMode4Placement(
        activity: Activity,
        scene: AdScene,
        callback: AdCallback?,
        enabled: Boolean,
    ) {
        if (enabled) {
            // Mode 4 gets a fresh RewardStats token, which later decides whether a success or
            // failure is delivered to the callback.
            scene.label = "双激励+插全屏三路竞价"
            showMode4Reward(activity, scene, callback, RewardStats.newToken())
            return
        }

        // Legacy shows first tear down any mode-4 runtime, on the main thread or through a posted
        // ResetTask.
        resetMode4()
        when {
            SwitchConfig.isRewardRewardBiddingSwitch() -> {
                scene.label = "双激励视频竞价"
                // In this branch a disabled reward switch is reported as failure "-1", while the
                // other legacy branches report success when ads are off.
                if (!SwitchConfig.isRewardAdSwitch()) {
                    callback?.onFailure("-1", "激励广告开关未开启", null)
                    return
                }
                val rewardId = AdIds.getRewardId()
                val rewardId2 = AdIds.rewardId2()
                val ids = arrayOf(rewardId, rewardId2)
                markAdAttempt()
                val rewardAdId1: String = rewardId!!
                val rewardAdId2: String = rewardId2!!
                val params = HashMap<String, String>()
                // Both bidding paths pass the user id from AppExitManager as the only extra
                // parameter.
                params["userId"] = AppExitManager.getInstance().getUid()
                RewardStats.markType(AdType.REWARD_REWARD)
                AdFacade.showRewardRewardAd(
                    activity,
                    rewardAdId1,
                    rewardAdId2,
                    params,
                    RewardAdController(callback, scene, "", ids),
                    null,
                )
            }

            SwitchConfig.isRewardBiddingSwitch() ->
                showRewardBiddingAd(activity, scene, callback)
            !SwitchConfig.isRewardAdSwitch() ->
                callback?.onSuccess(null, null)
            else -> {
                val rewardId = AdIds.getRewardId()
                markAdAttempt()
                ReportLauncher.launchReward(activity, scene, rewardId!!, callback)
            }
        }
    }

    /**
     * Returns true only when the server config selects DUAL_REWARD_INTERFULL and AdFacade reports
     * support for that bidding. With diagnose set, each fallback reason is reported, and reporting
     * errors are swallowed so they cannot change the result.
     */
    fun modeFromConfig(diagnose: Boolean): Boolean {
        val config: AppConfigBean? = AppConfigHolder.config
        // A missing config counts as legacy or invalid mode and reports both a resolution event
        // and an INVALID_OR_EMPTY_MODE configuration event.
        if (config == null) {
            if (diagnose) {
                val mode: IncentiveMode = IncentiveMode.LEGACY_OR_INVALID
                val fallback = Mode4DiagnosticConfigurationFallback.INVALID_OR_EMPTY_MODE
                try {
                    val bridge = ReportBridge.INSTANCE
                    if (bridge.isEnabled()) {
                        reportDiagnostic(
                            bridge,
                            DiagnosticEvent.resolution(mode, false, false, false, 0),
                        )
                        reportDiagnostic(
                            bridge,
                            DiagnosticEvent.configuration(
                                mode,
                                Mode4DiagnosticAdapterKind.UNKNOWN,
                                false,
                                fallback,
                            ),
                        )
                    }
                } catch (ignored: RuntimeException) {
                } catch (ignored: LinkageError) {
                }
            }
            return false
        }
        val mode: IncentiveMode =
            when (config.incentiveBidding) {
                IncentiveMode.SINGLE.serverValue -> IncentiveMode.SINGLE
                IncentiveMode.DUAL_REWARD.serverValue -> IncentiveMode.DUAL_REWARD
                IncentiveMode.SERVER_AB_SENTINEL.serverValue -> IncentiveMode.SERVER_AB_SENTINEL
                IncentiveMode.DUAL_REWARD_INTERFULL.serverValue ->
                    IncentiveMode.DUAL_REWARD_INTERFULL
                else -> IncentiveMode.LEGACY_OR_INVALID
            }
        // Among non-mode-4 results, only LEGACY_OR_INVALID and SERVER_AB_SENTINEL report a
        // fallback; SINGLE and DUAL_REWARD return false quietly.
        if (mode != IncentiveMode.DUAL_REWARD_INTERFULL) {
            if (diagnose) {
                val fallback: Mode4DiagnosticConfigurationFallback? =
                    when (mode) {
                        IncentiveMode.LEGACY_OR_INVALID ->
                            Mode4DiagnosticConfigurationFallback.INVALID_OR_EMPTY_MODE
                        IncentiveMode.SERVER_AB_SENTINEL ->
                            Mode4DiagnosticConfigurationFallback.SERVER_AB_SENTINEL
                        else -> null
                    }
                fallback?.let { reportModeBidding(mode, config, it) }
            }
            return false
        }
        var supported = false
        // A failed capability probe counts as unsupported, so mode 4 stays off when the bidding
        // call is unavailable.
        try {
            supported = AdFacade.supportsRewardRewardInterstitialBidding()
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
        if (!supported && diagnose) {
            reportModeBidding(
                mode,
                config,
                Mode4DiagnosticConfigurationFallback.CAPABILITY_UNAVAILABLE,
            )
        }
        return supported
    }

    fun reportModeBidding(
        mode: IncentiveMode,
        config: AppConfigBean,
        fallback: Mode4DiagnosticConfigurationFallback,
    ) {
        try {
            val bridge = ReportBridge.INSTANCE
            if (!bridge.isEnabled()) return
            // The mix flag is true only when adSwitch is 1 and isUse_mix_ad is the string "1".
            val mix = config.adSwitch == 1 && "1" == config.isUse_mix_ad
            reportDiagnostic(
                bridge,
                DiagnosticEvent.resolution(mode, mix, false, false, 0),
            )
            reportDiagnostic(
                bridge,
                DiagnosticEvent.configuration(
                    mode,
                    Mode4DiagnosticAdapterKind.UNKNOWN,
                    false,
                    fallback,
                ),
            )
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
    }

    fun showMode4Reward(
        activity: Activity,
        scene: AdScene,
        callback: AdCallback?,
        token: Token,
    ) {
        // Off the main thread the call is re-posted as a ShowRewardTask; a failed or throwing post
        // becomes failure -2.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val reference: WeakReference<Activity> = WeakReference<Activity>(activity)
            val result: Boolean =
                try {
                    mainHandler.post(
                        ShowRewardTask(reference, token, callback, scene, 0),
                    )
                } catch (ignored: RuntimeException) {
                    false
                } catch (ignored: LinkageError) {
                    false
                }
            if (result) return
            reportShowFailure(token, callback, -2, "模式4广告展示前校验失败")
            return
        }

        val activityInvalid: Boolean =
            try {
                activity.isFinishing || activity.isDestroyed
            } catch (ignored: RuntimeException) {
                true
            } catch (ignored: LinkageError) {
                true
            }
        if (activityInvalid) {
            reportShowFailure(token, callback, -10, "模式4广告宿主已销毁")
            return
        }

        val rewardEnabled: Boolean = SwitchConfig.isRewardAdSwitch()
        val cqpEnabled: Boolean = SwitchConfig.isCQPAdSwitch()
        // With both switches off, an empty resolution is reported and success is delivered only if
        // RewardStats.shouldDeliver accepts the token.
        if (!rewardEnabled && !cqpEnabled) {
            reportResolution(false, token.sequence, null, "0", null, "0", null, "0")
            if (RewardStats.shouldDeliver(token, -1) && callback != null) {
                try {
                    callback.onSuccess(null, null)
                } catch (ignored: RuntimeException) {
                } catch (ignored: LinkageError) {
                }
            }
            return
        }

        // Placements are deduplicated in the order reward, second reward, interstitial, so a
        // repeated id turns into "0" in the later slot. For example ids A, A and B plan as A, "0"
        // and B.
        val placementTaken: HashSet<String> = HashSet(3)
        val rewardId: String? = if (rewardEnabled) AdIds.getRewardId() else null
        val rewardId2: String? = if (rewardEnabled) AdIds.rewardId2() else null
        val cqpId: String? = if (cqpEnabled) AdIds.cqpId() else null
        val plannedRewardId: String =
            if (rewardEnabled) dedupePlacement(rewardId, placementTaken) else "0"
        val plannedRewardId2: String =
            if (rewardEnabled) dedupePlacement(rewardId2, placementTaken) else "0"
        val plannedCqpId: String =
            if (cqpEnabled) dedupePlacement(cqpId, placementTaken) else "0"
        reportResolution(
            placementTaken.isNotEmpty(),
            token.sequence,
            rewardId,
            plannedRewardId,
            rewardId2,
            plannedRewardId2,
            cqpId,
            plannedCqpId,
        )
        // When every slot came out invalid or duplicate, the show fails with -1.
        if (placementTaken.isEmpty()) {
            reportShowFailure(token, callback, -1, "模式4暂无可展示广告")
            return
        }

        val eligible: EligiblePlacements? =
            EligiblePlacements.fromEligiblePlacements(
                plannedRewardId,
                plannedRewardId2,
                plannedCqpId,
            )

        var generation = 0L
        // startMode4 may create or reuse the runtime. If its plan matches these placements its
        // generation is reused; otherwise AdFacade resolves one for the placement key, and errors
        // give 0.
        if (eligible != null) {
            startMode4(activity)
            val plan: WarmupPlan? = runtime?.plan
            if (plan != null && planCounter.isCurrent(plan.planId) && samePlan(plan, eligible)) {
                generation = plan.generation
            } else {
                generation = try {
                    AdFacade.resolveMode4Generation(eligible.key())
                } catch (ignored: RuntimeException) {
                    0L
                } catch (ignored: LinkageError) {
                    0L
                }
            }
        }

        // Without a positive generation the show is refused with -2, after a
        // MODE_GENERATION_UNAVAILABLE diagnostic.
        if (generation <= 0L) {
            try {
                val bridge = ReportBridge.INSTANCE
                if (bridge.isEnabled()) {
                    reportConfigurationFallback(
                        bridge,
                        Mode4DiagnosticConfigurationFallback.MODE_GENERATION_UNAVAILABLE,
                        token.sequence,
                    )
                }
            } catch (ignored: RuntimeException) {
            } catch (ignored: LinkageError) {
            }
            reportShowFailure(token, callback, -2, "模式4广告展示前校验失败")
            return
        }

        // The attempt is marked before launching, which also stops mode-4 warmup from competing
        // with this show for 30 seconds.
        markAdAttempt()
        try {
            ReportLauncher.launchMode4(
                activity,
                scene,
                plannedRewardId,
                plannedRewardId2,
                plannedCqpId,
                generation,
                token,
                callback,
            )
        } catch (ignored: RuntimeException) {
            reportShowFailure(token, callback, -4, "模式4广告内部异常")
        } catch (ignored: LinkageError) {
            reportShowFailure(token, callback, -4, "模式4广告内部异常")
        }
    }

    fun reportShowFailure(
        token: Token,
        callback: AdCallback?,
        code: Int,
        message: String,
    ) {
        if (!RewardStats.shouldDeliver(token, code) || callback == null) return
        try {
            callback.onFailure(code.toString(), message, null)
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
    }

    fun showRewardBiddingAd(activity: Activity, scene: AdScene, callback: AdCallback?) {
        // Runs when either switch is on, but both the reward id and the cqp id must be non-null
        // because of the not-null assertions below.
        if (!SwitchConfig.isRewardAdSwitch() && !SwitchConfig.isCQPAdSwitch()) {
            callback?.onSuccess(null, null)
            return
        }

        val rewardId = AdIds.getRewardId()
        val cqpId = AdIds.cqpId()
        val ids = arrayOf(rewardId, cqpId)
        markAdAttempt()
        val rewardAdId: String = rewardId!!
        val interFullAdId: String = cqpId!!
        val params = HashMap<String, String>()
        params["userId"] = AppExitManager.getInstance().getUid()
        RewardStats.markType(AdType.REWARD_INTERFULL)
        // The reward and full-screen placements go to DeviceUtils3.showRewardInterstitial together
        // with the AdFacade instance.
        DeviceUtils3.showRewardInterstitial(
            AdFacade,
            activity,
            rewardAdId,
            interFullAdId,
            RewardAdController(callback, scene, "", ids),
        )
    }

    fun buildEligiblePlacements(): EligiblePlacements? {
        // Switches decide which ids count; a disabled switch passes null for its slots. Callers
        // treat a null result as nothing eligible to warm.
        val rewardEnabled: Boolean = SwitchConfig.isRewardAdSwitch()
        val cqpEnabled: Boolean = SwitchConfig.isCQPAdSwitch()
        val rewardId = AdIds.getRewardId()
        val rewardId2 = AdIds.rewardId2()
        val cqpId = AdIds.cqpId()
        return EligiblePlacements.fromEligiblePlacements(
            if (rewardEnabled) rewardId else null,
            if (rewardEnabled) rewardId2 else null,
            if (cqpEnabled) cqpId else null,
        )
    }

    fun dedupePlacement(id: String?, used: HashSet<String>): String {
        // Returns "0" for an invalid id or for one already taken by an earlier slot; otherwise the
        // id is added to used and returned.
        val placement: String = normalizePlacement(id) ?: return "0"
        if (!used.add(placement)) return "0"
        return placement
    }

    fun normalizePlacement(id: String?): String? =
        if (id == null || id.isBlank() || id == "0" || id != id.trim()) {
            null
        } else {
            id
        }

    fun reportResolution(
        modeEnabled: Boolean,
        token: Int,
        firstOriginal: String?,
        firstPlanned: String?,
        secondOriginal: String?,
        secondPlanned: String?,
        interstitialOriginal: String?,
        interstitialPlanned: String?,
    ) {
        try {
            val bridge = ReportBridge.INSTANCE
            if (!bridge.isEnabled()) return
            val explicitModeSelected = SwitchConfig.isRewardBiddingSwitch()
            var plannedStages = 0
            // Each slot that kept a real id adds its stage kind's candidate bit, so all three
            // planned gives the union of REWARD1, REWARD2 and INTERFULL bits.
            if (firstPlanned != "0") {
                plannedStages =
                    plannedStages or Mode4WarmupStageKind.REWARD1.candidateMask
            }
            if (secondPlanned != "0") {
                plannedStages =
                    plannedStages or Mode4WarmupStageKind.REWARD2.candidateMask
            }
            if (interstitialPlanned != "0") {
                plannedStages =
                    plannedStages or Mode4WarmupStageKind.INTERFULL.candidateMask
            }
            // True when an original id was valid but its planned slot is "0"; given how callers
            // build planned ids, that means it was dropped as a duplicate.
            val duplicateOrInvalid =
                normalizePlacement(firstOriginal)?.let { firstPlanned == "0" } == true ||
                    normalizePlacement(secondOriginal)?.let { secondPlanned == "0" } == true ||
                    normalizePlacement(interstitialOriginal)?.let {
                        interstitialPlanned == "0"
                    } == true
            reportDiagnostic(
                bridge,
                DiagnosticEvent.resolution(
                    IncentiveMode.DUAL_REWARD_INTERFULL,
                    explicitModeSelected,
                    true,
                    true,
                    plannedStages,
                    token,
                ),
            )
            if (!modeEnabled) {
                reportConfigurationFallback(
                    bridge,
                    Mode4DiagnosticConfigurationFallback.NO_ELIGIBLE_CANDIDATE,
                    token,
                )
            }
            if (duplicateOrInvalid) {
                reportConfigurationFallback(
                    bridge,
                    Mode4DiagnosticConfigurationFallback.DUPLICATE_OR_CONFLICTING_PLACEMENT,
                    token,
                )
            }
            // The legacy reward-bidding switch being on at the same time is reported as a
            // LEGACY_MIX_CONFLICT.
            if (explicitModeSelected) {
                reportConfigurationFallback(
                    bridge,
                    Mode4DiagnosticConfigurationFallback.LEGACY_MIX_CONFLICT,
                    token,
                )
            }
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
    }

    fun reportConfigurationFallback(
        bridge: ReportBridge,
        fallback: Mode4DiagnosticConfigurationFallback,
        token: Int,
    ) {
        reportDiagnostic(
            bridge,
            DiagnosticEvent.configuration(
                IncentiveMode.DUAL_REWARD_INTERFULL,
                Mode4DiagnosticAdapterKind.GROMORE,
                true,
                fallback,
                token,
            ),
        )
    }

    fun reportDiagnostic(bridge: ReportBridge, event: DiagnosticEvent) {
        // Diagnostic events always send 0 as the duration argument.
        bridge.report(event.eventId, event.detail, 0L, event.count, event.flags)
    }

    fun samePlan(plan: WarmupPlan, placements: EligiblePlacements): Boolean {
        // Compares stages in order by kind and placement only; the generation is not part of the
        // comparison, so a plan with the same placements still counts as the same.
        if (plan.stages.size != placements.stages.size) return false
        for (index in plan.stages.indices) {
            val stage: WarmupStage = plan.stages[index]
            val eligible: WarmupStage = placements.stages[index]
            if (
                stage.kind != eligible.kind ||
                stage.placement != eligible.placement
            ) {
                return false
            }
        }
        return true
    }

    fun storeSplashId(): String? =
        if (!SwitchConfig.isStoreSplashAdSwitch()) {
            null
        } else {
            normalizePlacement(AdIds.splashId())
        }

    fun bindRuntimeActivity(runtime: WarmupRuntime, activity: Activity) {
        // Refreshes the host-dependent fields of a runtime, so a new activity also brings its own
        // device budget and the current splash id.
        runtime.activityRef = WeakReference(activity)
        runtime.budget = budgetForDevice(activity)
        runtime.splashId = storeSplashId()
        runtime.windowLimit = minPositive(runtime.windowLimit, ProcessInfo.currentId())
    }

    fun startRuntime(
        runtime: WarmupRuntime,
        activity: Activity,
        signal: Mode4WarmupRecoverySignal,
        readyMask: Int,
    ) {
        if (this.runtime !== runtime) return
        bindRuntimeActivity(runtime, activity)
        runtime.pendingRunnable?.let(mainHandler::removeCallbacks)
        runtime.pendingRunnable = null
        runtime.startTime = SystemClock.elapsedRealtime()
        runtime.stageIndex = 0
        runtime.candidateMask = 0
        runtime.lastStageTime = 0L
        runtime.submitCount = 0
        runtime.failures = 0
        runtime.retries = 0
        runtime.completedAt = 0L
        runtime.bootstrap = true
        runtime.signal = signal
        runtime.recoveryGeneration = readyMask
        runtime.usedMask = 0
        runtime.deferredSignal = null
        // For show-related signals the current attempt counter becomes the boundary, so the
        // attempt that caused the signal does not start the 30-second hold in canWarmupNow.
        runtime.recoverySince =
            if (
                signal == Mode4WarmupRecoverySignal.AD_TERMINAL ||
                    signal == Mode4WarmupRecoverySignal.SDK_SHOW_INVOKED
            ) {
                lastShowTime.get()
            } else {
                0L
            }
        runtime.transition(Mode4WarmupRuntimeState.ACTIVE)
        // After AD_TERMINAL the first step waits 500 ms; every other signal starts at once.
        scheduleRuntime(
            runtime,
            if (signal == Mode4WarmupRecoverySignal.AD_TERMINAL) 500L else 0L,
        )
    }

    fun scheduleRuntime(runtime: WarmupRuntime, delayMillis: Long) {
        // At most one step is pending per runtime, and only an ACTIVE, current runtime gets one.
        // Extra calls while a step is pending are no-ops.
        if (
            this.runtime !== runtime ||
            runtime.state != Mode4WarmupRuntimeState.ACTIVE ||
            runtime.pendingRunnable != null
        ) {
            return
        }
        // The step compares itself with the runtime's pending runnable to drop stale posts.
        lateinit var runnable: Runnable
        runnable = Runnable { runWarmupStep(runtime, runnable) }
        runtime.pendingRunnable = runnable
        try {
            // Negative delays are clamped to 0; a successful post returns here.
            if (mainHandler.postDelayed(runnable, delayMillis.coerceAtLeast(0L))) return
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
        // If posting failed or threw, the runtime parks in DEFERRED, but only when nothing
        // replaced the pending runnable meanwhile.
        if (runtime.pendingRunnable === runnable) {
            runtime.pendingRunnable = null
            runtime.transition(Mode4WarmupRuntimeState.DEFERRED)
        }
    }

    fun runWarmupStep(runtime: WarmupRuntime, runnable: Runnable) {
        // Posts that are stale or superseded do nothing. Clearing pendingRunnable is what lets
        // this step schedule the next one.
        if (this.runtime !== runtime || runtime.pendingRunnable !== runnable) return
        runtime.pendingRunnable = null

        // Each step checks config, placements, plan id and host again; turning mode 4 off or
        // losing every placement also leaves the AdFacade generation.
        if (!modeFromConfig(false)) {
            cancelRuntime(runtime)
            leaveMode4Generation()
            return
        }
        val eligible: EligiblePlacements = buildEligiblePlacements() ?: run {
            cancelRuntime(runtime)
            leaveMode4Generation()
            return
        }
        val plan: WarmupPlan = runtime.plan
        if (!planCounter.isCurrent(plan.planId)) {
            cancelRuntime(runtime)
            return
        }
        if (!samePlan(plan, eligible)) {
            cancelRuntime(runtime)
            return
        }
        val activity: Activity? = aliveActivity(runtime.activityRef.get())
        if (activity == null) {
            cancelRuntime(runtime)
            return
        }

        val stages: List<WarmupStage> = plan.stages
        // Past the last plan stage, the only remaining work is an optional splash cache before the
        // runtime completes.
        if (runtime.stageIndex >= stages.size) {
            val splashId: String? = storeSplashId()
            // A changed splash id resets the splash flag and retries, so the new id is tried from
            // scratch.
            if (splashId != runtime.splashId) {
                runtime.splashId = splashId
                runtime.splashDone = false
                runtime.retries = 0
            }
            val currentSplashId: String? = runtime.splashId
            if (currentSplashId == null || runtime.splashDone) {
                completeRuntime(runtime)
                return
            }

            val splashBusy: Boolean =
                try {
                    AdFacade.hasSplashAdBackgroundWork(currentSplashId)
                } catch (ignored: RuntimeException) {
                    true
                } catch (ignored: LinkageError) {
                    true
                }
            // A splash placement already busy, or one whose probe threw, counts as done rather
            // than being queued again.
            if (splashBusy) {
                runtime.splashDone = true
                completeRuntime(runtime)
                return
            }

            val now: Long = SystemClock.elapsedRealtime()
            val lastStageTime: Long = runtime.lastStageTime
            // The splash waits optionalDelay after the last stage submit. For example a last
            // submit at 10000, optionalDelay 6000 and now 13000 reschedules in 3000 ms.
            if (lastStageTime > 0L) {
                val delayUntil: Long = lastStageTime + runtime.budget.optionalDelay
                if (now < delayUntil) {
                    scheduleRuntime(runtime, (delayUntil - now).coerceAtLeast(0L))
                    return
                }
            }

            val currentWindow: Int = ProcessInfo.currentId()
            runtime.windowLimit = minPositive(runtime.windowLimit, currentWindow)
            val status: StageStatus = computeStageStatus(plan, runtime.candidateMask)
            // Reserved work is own busy stages plus busy external placements, and it must stay
            // below the budget's concurrency.
            val reservedCount: Long = Integer.bitCount(status.readyMask).toLong() + status.externalCount
            val availability: StageAvailability =
                preloadBudget(
                    PreloadKind.OPTIONAL_SPLASH,
                    runtime.budget,
                    runtime.windowLimit,
                    currentWindow,
                )
            // The splash goes ahead only when canWarmupNow passes, no pressure flag is raised, and
            // capacity is free.
            val accepted: Boolean =
                canWarmupNow(runtime, activity, now) &&
                    !availability.soft &&
                    !availability.hard &&
                    !availability.critical &&
                    reservedCount < runtime.budget.concurrency.toLong()
            if (!accepted) {
                // Up to 10 tries with retryDelay spacing of 1500 ms, 3000 ms and so on up to 9000
                // ms; the tenth refusal completes the runtime without a splash.
                runtime.retries++
                if (runtime.retries >= 10) {
                    completeRuntime(runtime)
                } else {
                    scheduleRuntime(runtime, retryDelay(runtime.retries))
                }
                return
            }

            // A successful cacheSplashAd call marks the splash done and completes; throws take the
            // same retry path as a refusal.
            try {
                AdFacade.cacheSplashAd(activity, currentSplashId, null)
                runtime.splashDone = true
                completeRuntime(runtime)
            } catch (ignored: RuntimeException) {
                runtime.retries++
                if (runtime.retries >= 10) {
                    completeRuntime(runtime)
                } else {
                    scheduleRuntime(runtime, retryDelay(runtime.retries))
                }
            } catch (ignored: LinkageError) {
                runtime.retries++
                if (runtime.retries >= 10) {
                    completeRuntime(runtime)
                } else {
                    scheduleRuntime(runtime, retryDelay(runtime.retries))
                }
            }
            return
        }

        // Normal stage path: measure busy work and readiness, convert the budget into a pressure
        // level, and let ScheduleEngine choose what to do.
        val stage: WarmupStage = stages[runtime.stageIndex]
        val now: Long = SystemClock.elapsedRealtime()
        val currentWindow: Int = ProcessInfo.currentId()
        runtime.windowLimit = minPositive(runtime.windowLimit, currentWindow)
        val status: StageStatus = computeStageStatus(plan, runtime.candidateMask)
        // AdFacade's ready mask limited to this plan's bits; it tells whether a stage is already
        // served.
        val readyMask: Int = countReadyMask(plan)
        val kind: Mode4WarmupStageKind = stage.kind
        // Each stage kind maps to the budget category that preloadBudget uses for its cost.
        val preloadKind: PreloadKind =
            when (kind) {
                Mode4WarmupStageKind.REWARD1 -> PreloadKind.PRIMARY_REWARD
                Mode4WarmupStageKind.REWARD2 -> PreloadKind.SECONDARY_REWARD
                Mode4WarmupStageKind.INTERFULL -> PreloadKind.OPTIONAL_INTERSTITIAL
            }
        val availability: StageAvailability =
            preloadBudget(preloadKind, runtime.budget, runtime.windowLimit, currentWindow)
        // The highest flag raised wins, so a critical reading outranks hard and soft.
        val pressure: Mode4WarmupPressure =
            when {
                availability.critical -> Mode4WarmupPressure.CRITICAL
                availability.hard -> Mode4WarmupPressure.HARD
                availability.soft -> Mode4WarmupPressure.SOFT
                else -> Mode4WarmupPressure.CLEAR
            }
        val decision: Mode4WarmupScheduleDecision =
            try {
                val canWarmup: Boolean = canWarmupNow(runtime, activity, now)
                val lastStageTime: Long = runtime.lastStageTime
                // No wait before the first submit of a cycle; after that the stage gap is counted
                // from the last submit and clamped at 0.
                val waitMillis: Long =
                    if (lastStageTime <= 0L) {
                        0L
                    } else {
                        (stageGap(runtime, kind) + lastStageTime - now).coerceAtLeast(0L)
                    }
                // The same cap of 12 used below for submitCount is passed in alongside the
                // budget's concurrency.
                ScheduleEngine.decide(
                    ScheduleInput(
                        kind,
                        plan.mask,
                        runtime.candidateMask,
                        readyMask,
                        status.readyMask,
                        status.externalCount,
                        canWarmup,
                        waitMillis <= 0L,
                        pressure,
                        runtime.submitCount,
                        12,
                        runtime.budget.concurrency,
                    ),
                )
            } catch (ignored: IllegalArgumentException) {
                runtime.transition(Mode4WarmupRuntimeState.DEFERRED)
                return
            }
        // The count sent with the diagnostic is the reserved work, capped at Int.MAX_VALUE.
        try {
            val bridge = ReportBridge.INSTANCE
            if (bridge.isEnabled()) {
                reportDiagnostic(
                    bridge,
                    DiagnosticEvent.warmup(
                        kind,
                        decision,
                        (Integer.bitCount(status.readyMask).toLong() + status.externalCount)
                            .coerceAtMost(Int.MAX_VALUE.toLong())
                            .toInt(),
                    ),
                )
            }
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }

        when (decision) {
            Mode4WarmupScheduleDecision.DEFERRED_WINDOW,
            Mode4WarmupScheduleDecision.DEFERRED_PRESSURE,
            Mode4WarmupScheduleDecision.DEFERRED_CAPACITY,
            Mode4WarmupScheduleDecision.WAIT_PREREQUISITE -> {
                // Deferred decisions schedule nothing, so only a later onRecoverySignal or
                // startMode4 wakes the runtime.
                runtime.transition(Mode4WarmupRuntimeState.DEFERRED)
            }

            Mode4WarmupScheduleDecision.RETRY_WINDOW,
            Mode4WarmupScheduleDecision.RETRY_PRESSURE,
            Mode4WarmupScheduleDecision.RETRY_CAPACITY -> {
                // Retries grow submitCount up to 12. A capacity retry waits 750 ms, a window retry
                // more than 10 seconds into the cycle waits 5 seconds, and any other retry waits
                // retryDelay(submitCount), for example 3000 ms at count 2.
                runtime.submitCount = minOf(runtime.submitCount + 1, 12)
                scheduleRuntime(
                    runtime,
                    if (decision == Mode4WarmupScheduleDecision.RETRY_CAPACITY) {
                        750L
                    } else if (
                        decision == Mode4WarmupScheduleDecision.RETRY_WINDOW &&
                        now - runtime.startTime >= 10_000L
                    ) {
                        5_000L
                    } else {
                        retryDelay(runtime.submitCount)
                    },
                )
            }

            Mode4WarmupScheduleDecision.WAIT_STAGGER -> {
                // Waits out the remaining stage gap, computed the same way as waitMillis above.
                val lastStageTime: Long = runtime.lastStageTime
                val staggeredAt: Long =
                    if (lastStageTime <= 0L) {
                        0L
                    } else {
                        (stageGap(runtime, kind) + lastStageTime - now).coerceAtLeast(0L)
                    }
                scheduleRuntime(runtime, staggeredAt)
            }

            Mode4WarmupScheduleDecision.ADVANCE_ALREADY_SUBMITTED -> {
                // A stage already covered elsewhere is claimed as this runtime's candidate only
                // when AdFacade reports it ready, and then the runtime moves on to the next stage.
                if ((kind.candidateMask and readyMask) != 0) {
                    runtime.candidateMask =
                        runtime.candidateMask or kind.candidateMask
                }
                runtime.stageIndex++
                runtime.submitCount = 0
                runtime.failures = 0
                scheduleRuntime(runtime, 0L)
            }

            Mode4WarmupScheduleDecision.SUBMIT -> {
                // The ACTIVE check is repeated before any cache call is made.
                if (this.runtime !== runtime || runtime.state != Mode4WarmupRuntimeState.ACTIVE) return

                // Busy work is measured again right before submitting; when it is at capacity the
                // step retries in 750 ms instead of adding more load.
                val currentStatus: StageStatus = computeStageStatus(plan, runtime.candidateMask)
                val currentReservedCount: Long =
                    Integer.bitCount(currentStatus.readyMask).toLong() + currentStatus.externalCount
                if (currentReservedCount >= runtime.budget.concurrency.toLong()) {
                    runtime.submitCount = minOf(runtime.submitCount + 1, 12)
                    scheduleRuntime(runtime, 750L)
                    return
                }

                // The stage bit is set before the call so computeStageStatus counts the new work
                // as owned; a failed call clears it again.
                val reservedMask: Int = kind.candidateMask
                runtime.candidateMask = runtime.candidateMask or reservedMask
                runtime.usedMask = runtime.usedMask or reservedMask
                val submittedAt: Long = SystemClock.elapsedRealtime()
                val submitted: Boolean =
                    try {
                        // Both cache calls receive the plan's generation and the user id as their
                        // only parameter.
                        val params = hashMapOf(
                            "userId" to AppExitManager.getInstance().getUid(),
                        )
                        when (kind) {
                            Mode4WarmupStageKind.REWARD1,
                            Mode4WarmupStageKind.REWARD2 ->
                                AdFacade.cacheMode4RewardAd(
                                    activity,
                                    stage.placement,
                                    plan.generation,
                                    params,
                                )

                            Mode4WarmupStageKind.INTERFULL ->
                                AdFacade.cacheMode4InterstitialAd(
                                    activity,
                                    stage.placement,
                                    plan.generation,
                                    params,
                                )
                        }
                        true
                    } catch (ignored: RuntimeException) {
                        false
                    } catch (ignored: LinkageError) {
                        false
                    }

                // Up to 12 failures in a row retry with retryDelay(failures); the twelfth parks
                // the runtime in DEFERRED.
                if (!submitted) {
                    runtime.candidateMask = runtime.candidateMask and reservedMask.inv()
                    runtime.usedMask = runtime.usedMask and reservedMask.inv()
                    runtime.failures++
                    if (runtime.failures >= 12) {
                        runtime.transition(Mode4WarmupRuntimeState.DEFERRED)
                    } else {
                        scheduleRuntime(
                            runtime,
                            retryDelay(runtime.failures),
                        )
                    }
                    return
                }

                // The submit time becomes the reference for the next stage gap, and event 18
                // reports the number of stages done and the elapsed time.
                runtime.lastStageTime = submittedAt
                runtime.stageIndex++
                runtime.submitCount = 0
                runtime.failures = 0
                val elapsedMillis: Long =
                    (submittedAt - runtime.startTime).coerceAtLeast(0L)
                reportWarmupEvent(18, ProcessInfo.currentId(), runtime.stageIndex, elapsedMillis)
                // After the last stage the next step waits optionalDelay and then enters the
                // splash branch; otherwise it waits the gap for the next stage's kind.
                val nextStage: WarmupStage? = stages.getOrNull(runtime.stageIndex)
                val nextGap: Long =
                    if (nextStage == null) {
                        runtime.budget.optionalDelay
                    } else {
                        stageGap(runtime, nextStage.kind)
                    }
                scheduleRuntime(runtime, nextGap)
            }

            else -> Unit
        }
    }

    /**
     * REWARD1 has no gap. During a bootstrap cycle, or with concurrency 1, every later stage waits
     * 750 ms; otherwise REWARD2 waits 2000 ms and INTERFULL 1500 ms. Concurrency outside 1..2
     * throws IllegalArgumentException, which runWarmupStep handles by deferring.
     */
    fun stageGap(runtime: WarmupRuntime, kind: Mode4WarmupStageKind): Long {
        val concurrency: Int = runtime.budget.concurrency
        val bootstrap: Boolean = runtime.bootstrap
        require(concurrency in 1..2) { "mode4 background concurrency must be one or two" }
        if (kind == Mode4WarmupStageKind.REWARD1) {
            return 0L
        }
        if (bootstrap || concurrency == 1) {
            return 750L
        }
        return when (kind) {
            Mode4WarmupStageKind.REWARD1 -> 0L
            Mode4WarmupStageKind.REWARD2 -> 2_000L
            Mode4WarmupStageKind.INTERFULL -> 1_500L
        }
    }

    /**
     * Steps of 1500 ms for attempts 1 to 6: attempt 1 gives 1500, 4 gives 6000, and 7 or more
     * stays at 9000. Attempts below 1 count as 1.
     */
    fun retryDelay(attempt: Int): Long =
        (attempt.coerceIn(1, 6) * 1_500L).coerceAtMost(10_000L)

    fun canWarmupNow(runtime: WarmupRuntime, activity: Activity, now: Long): Boolean {
        // The window must have focus unless the cycle was restarted by SDK_SHOW_INVOKED.
        if (
            runtime.signal != Mode4WarmupRecoverySignal.SDK_SHOW_INVOKED &&
            !activity.hasWindowFocus()
        ) {
            return false
        }
        val attempt: Long = lastAttemptTime.get()
        val show: Long = lastShowTime.get()
        val boundary: Long = runtime.recoverySince
        // The 30-second hold after an attempt is skipped only while the attempt counter still
        // equals recoverySince. For example a boundary of 5 and a counter of 5 ten seconds after
        // the attempt passes, but one more markAdAttempt makes the counter 6 and blocks warmup
        // again.
        val attemptWasAfterBoundary: Boolean = boundary <= 0L || show != boundary
        if (attemptWasAfterBoundary && attempt > 0L && now - attempt in 0..29_999L) {
            return false
        }
        val splash: Long = lastSplashTime.get()
        // Blocks for 3 seconds after a splash show; a splash time later than now is not treated as
        // a block.
        return splash <= 0L || now - splash !in 0..2_999L
    }

    fun completeRuntime(runtime: WarmupRuntime) {
        // Moves the runtime to COMPLETE. When a recovery signal started the cycle it first reports
        // a reconcile diagnostic with the saved generation, the current ready mask, and whether
        // any stage was submitted.
        if (this.runtime !== runtime) return
        runtime.signal?.let { signal ->
            val generation: Int = runtime.recoveryGeneration
            val readyMask: Int = countReadyMask(runtime.plan)
            val ownerCurrent: Boolean = runtime.usedMask != 0
            try {
                val bridge = ReportBridge.INSTANCE
                if (bridge.isEnabled()) {
                    reportDiagnostic(
                        bridge,
                        DiagnosticEvent.reconcile(
                            signal,
                            Mode4WarmupRecoveryDecision.RESTART_CYCLE,
                            generation,
                            readyMask,
                            ownerCurrent,
                        ),
                    )
                }
            } catch (ignored: RuntimeException) {
            } catch (ignored: LinkageError) {
            }
        }
        runtime.pendingRunnable?.let(mainHandler::removeCallbacks)
        runtime.pendingRunnable = null
        runtime.transition(Mode4WarmupRuntimeState.COMPLETE)
        runtime.completedAt = SystemClock.elapsedRealtime()
        // Clearing bootstrap makes later cycles use the per-kind gaps in stageGap when concurrency
        // is 2.
        runtime.bootstrap = false
        runtime.signal = null
        runtime.recoveryGeneration = 0
        runtime.usedMask = 0
        runtime.deferredSignal = null
        runtime.recoverySince = 0L
    }

    fun cancelRuntime(expected: WarmupRuntime?) {
        // A null argument cancels whatever runtime exists; otherwise only that runtime is
        // cancelled, and only if it is still current. The field is cleared first, so posted steps
        // fail their identity check.
        val runtime: WarmupRuntime = this.runtime ?: return
        if (expected != null && runtime !== expected) return
        this.runtime = null
        runtime.pendingRunnable?.let(mainHandler::removeCallbacks)
        runtime.pendingRunnable = null
        runtime.activityRef.clear()
    }

    fun resetMode4() {
        // On the main thread the runtime is torn down at once; otherwise a ResetTask is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resetRuntime()
        } else {
            mainHandler.post(ResetTask(3))
        }
    }

    fun resetRuntime() {
        // Cancels any runtime and leaves the AdFacade generation.
        cancelRuntime(null)
        leaveMode4Generation()
    }

    fun leaveMode4Generation() {
        // Failures from AdFacade are swallowed so teardown never throws.
        try {
            AdFacade.leaveMode4Generation()
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
    }

    fun computeStageStatus(
        plan: WarmupPlan,
        usedMask: Int,
    ): StageStatus {
        var external = 0
        var actualMask = 0
        val represented = HashSet<String>(8)
        plan.stages.forEach { stage ->
            represented.add("${stage.kind.name}:${stage.placement}")
            val active = try {
                when (stage.kind) {
                    Mode4WarmupStageKind.REWARD1,
                    Mode4WarmupStageKind.REWARD2 -> AdFacade.hasRewardAdBackgroundWork(stage.placement)
                    Mode4WarmupStageKind.INTERFULL ->
                        AdFacade.hasInterstitialAdBackgroundWork(stage.placement)
                }
            } catch (ignored: RuntimeException) {
                true
            } catch (ignored: LinkageError) {
                true
            }
            // For example, with plan stages REWARD1:A and REWARD2:B, A and B both busy, and only
            // REWARD1 owned, the mask holds REWARD1 and external is 1; a busy cqp id C raises it
            // to 2.
            if (!active) return@forEach
            val ownedByStage = (stage.kind.candidateMask and usedMask) != 0
            if (ownedByStage) actualMask = actualMask or stage.kind.candidateMask
            else external++
        }
        external = countRewardExternal(
            represented,
            external,
            AdIds.getRewardId(),
        )
        external = countRewardExternal(
            represented,
            external,
            AdIds.rewardId2(),
        )
        external = countInterfullExternal(
            represented,
            external,
            AdIds.cqpId(),
        )
        external = countInterfullExternal(
            represented,
            external,
            AdIds.interFullId(),
        )
        // The splash id is counted at most once per call, using its own tag in the represented
        // set.
        val splashId = normalizePlacement(AdIds.splashId())
        if (splashId != null && represented.add("SPLASH_EXTERNAL:$splashId")) {
            val splashActive = try {
                AdFacade.hasSplashAdBackgroundWork(splashId)
            } catch (ignored: RuntimeException) {
                true
            } catch (ignored: LinkageError) {
                true
            }
            if (splashActive) external++
        }
        return StageStatus(actualMask, external)
    }

    fun countRewardExternal(
        represented: MutableSet<String>,
        current: Int,
        placement: String?,
    ): Int {
        val clean = normalizePlacement(placement) ?: return current
        if ("REWARD1:$clean" in represented || "REWARD2:$clean" in represented) return current
        if (!represented.add("REWARD_EXTERNAL:$clean")) return current
        return try {
            if (AdFacade.hasRewardAdBackgroundWork(clean)) current + 1 else current
        } catch (ignored: RuntimeException) {
            current + 1
        } catch (ignored: LinkageError) {
            current + 1
        }
    }

    fun countInterfullExternal(
        represented: MutableSet<String>,
        current: Int,
        placement: String?,
    ): Int {
        val clean = normalizePlacement(placement) ?: return current
        if ("INTERFULL:$clean" in represented) return current
        if (!represented.add("INTERFULL_EXTERNAL:$clean")) return current
        return try {
            if (AdFacade.hasInterstitialAdBackgroundWork(clean)) current + 1 else current
        } catch (ignored: RuntimeException) {
            current + 1
        } catch (ignored: LinkageError) {
            current + 1
        }
    }

    fun countReadyMask(plan: WarmupPlan): Int {
        // Kinds missing from the plan are passed to AdFacade as "0", and the result is limited to
        // the plan's mask; errors give 0, meaning nothing ready.
        var rewardId = "0"
        var rewardId2 = "0"
        var interFullId = "0"
        plan.stages.forEach { stage ->
            when (stage.kind) {
                Mode4WarmupStageKind.REWARD1 -> rewardId = stage.placement
                Mode4WarmupStageKind.REWARD2 -> rewardId2 = stage.placement
                Mode4WarmupStageKind.INTERFULL -> interFullId = stage.placement
            }
        }
        val snapshot = hashMapOf(
            "userId" to AppExitManager.getInstance().getUid(),
        )
        return try {
            AdFacade.mode4ReadyMask(
                rewardId,
                rewardId2,
                interFullId,
                plan.generation,
                snapshot,
            ) and plan.mask
        } catch (ignored: RuntimeException) {
            0
        } catch (ignored: LinkageError) {
            0
        }
    }

    fun reportEligibleCandidates(code: Int, modeEnabled: Boolean): Boolean {
        // Returns false only when the mode is disabled; otherwise it returns true even if
        // reporting throws. It resolves placements the same way as showMode4Reward and hands the
        // code to RewardStats.shouldDeliver with a fresh token.
        if (!modeEnabled) return false
        try {
            val token = RewardStats.newToken()
            val rewardEnabled = SwitchConfig.isRewardAdSwitch()
            val cqpEnabled = SwitchConfig.isCQPAdSwitch()
            val represented = HashSet<String>(3)

            val firstId: String? = if (rewardEnabled) AdIds.getRewardId() else null
            val secondId: String? = if (rewardEnabled) AdIds.rewardId2() else null
            val interstitialPlacement: String? = if (cqpEnabled) AdIds.cqpId() else null
            val firstPlacementId =
                if (rewardEnabled) dedupePlacement(firstId, represented) else "0"
            val secondPlacementId =
                if (rewardEnabled) dedupePlacement(secondId, represented) else "0"
            val interstitialPlacementId =
                if (cqpEnabled) {
                    dedupePlacement(
                        interstitialPlacement,
                        represented,
                    )
                } else {
                    "0"
                }

            reportResolution(
                modeEnabled = represented.isNotEmpty(),
                token = token.sequence,
                firstOriginal = firstId,
                firstPlanned = firstPlacementId,
                secondOriginal = secondId,
                secondPlanned = secondPlacementId,
                interstitialOriginal = interstitialPlacement,
                interstitialPlanned = interstitialPlacementId,
            )
            RewardStats.shouldDeliver(token, code)
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
        return true
    }

    fun markAdAttempt() {
        // The counter goes up and the time is recorded; canWarmupNow reads both.
        lastShowTime.incrementAndGet()
        lastAttemptTime.set(SystemClock.elapsedRealtime())
    }

    fun reportWarmupEvent(event: Int, token: Int, count: Int, durationMs: Long) {
        // Every warmup event goes out under id 1701, with negative durations clamped to 0 and
        // errors swallowed.
        try {
            ReportBridge.INSTANCE.report(
                1701,
                event,
                durationMs.coerceAtLeast(0L),
                token,
                count,
            )
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
    }

    fun resetAutoInit() {
        // The cooldown is always cleared. An in-flight run also gets a new generation, so its
        // posted stages fail their generation check, and the pending preload map is emptied.
        autoInitReadyTime.set(0L)
        val state: AutoInitState? = autoInitState.get()
        if (state == AutoInitState.SCHEDULED || state == AutoInitState.LOADING) {
            autoInitGeneration.incrementAndGet()
            mainActivityRef.clear()
            reportedKeys.clear()
            autoInitState.set(AutoInitState.IDLE)
        }
        pendingPreloads.clear()
    }

    fun preloadBudget(
        kind: PreloadKind,
        budget: PreloadBudget,
        baseline: Int,
        current: Int,
    ): StageAvailability {
        val stageBudget: Int =
            when (kind) {
                PreloadKind.PRIMARY_REWARD -> budget.primaryBudget
                PreloadKind.SECONDARY_REWARD -> budget.secondaryBudget
                PreloadKind.OPTIONAL_INTERSTITIAL,
                PreloadKind.OPTIONAL_SPLASH -> budget.optionalBudget
            }
        // A negative reading raises no flag and returns the raw budgets.
        if (current < 0) {
            return StageAvailability(
                false,
                false,
                false,
                budget.softBudget,
                budget.hardBudget,
                stageBudget,
            )
        }
        // A non-negative baseline can raise the hard limit to baseline plus stage cost plus 24,
        // but never above the critical budget.
        var hardLimit: Int = maxOf(
            budget.hardBudget,
            if (baseline >= 0) baseline + stageBudget + 24 else budget.hardBudget,
        )
        val criticalLimit: Int = budget.criticalBudget
        if (hardLimit > criticalLimit) {
            hardLimit = criticalLimit
        }
        var softLimit: Int = budget.softBudget
        // The soft limit stays at least the soft budget and at most the room left below hardLimit
        // for this stage's cost.
        if (baseline >= 0) {
            softLimit = minOf(
                maxOf(softLimit, baseline + 24),
                maxOf(softLimit, hardLimit - stageBudget),
            )
        }
        return StageAvailability(
            current > softLimit,
            current + stageBudget > hardLimit,
            current >= criticalLimit,
            softLimit,
            hardLimit,
            stageBudget,
        )
    }

    fun minPositive(current: Int, candidate: Int): Int {
        // Keeps the smallest non-negative value: (-1, 250) gives 250, (250, 240) gives 240, and
        // (250, -1) keeps 250.
        if (candidate < 0) return current
        return if (current < 0) candidate else minOf(current, candidate)
    }

    fun autoInitElapsed(now: Long): Long {
        // Returns 0 when no run has started, and never returns a negative duration.
        val start: Long = autoInitStartTime.get()
        return if (start <= 0L) 0L else (now - start).coerceAtLeast(0L)
    }

    @Synchronized
    fun finishAutoInit(expectedGeneration: Long, result: Boolean) {
        if (expectedGeneration != autoInitGeneration.get()) return
        if (result) {
            autoInitReadyTime.set(SystemClock.elapsedRealtime())
        }
        mainActivityRef.clear()
        reportedKeys.clear()
        autoInitState.set(
            if (result) AutoInitState.READY else AutoInitState.FAILED,
        )
    }

    fun buildAutoInitStages(): ArrayList<PreloadStage> {
        // Reward stages carry their ids directly. The interstitial stage is added whatever the
        // switches, using the cqp id when reward bidding is on and the interFull id otherwise. The
        // splash stage is added only when its switch is on.
        val result = ArrayList<PreloadStage>(4)
        if (SwitchConfig.isRewardRewardBiddingSwitch()) {
            val rewardId = AdIds.getRewardId()
            val rewardId2 = AdIds.rewardId2()
            result += PreloadStage(PreloadKind.PRIMARY_REWARD, rewardId, { rewardId }, 4)
            result += PreloadStage(PreloadKind.SECONDARY_REWARD, rewardId2, { rewardId2 }, 4)
        } else if (SwitchConfig.isRewardAdSwitch()) {
            val rewardId = AdIds.getRewardId()
            result += PreloadStage(PreloadKind.PRIMARY_REWARD, rewardId, { rewardId }, 4)
        }
        val interstitialId =
            if (SwitchConfig.isRewardBiddingSwitch()) AdIds.cqpId() else AdIds.interFullId()
        result += PreloadStage(PreloadKind.OPTIONAL_INTERSTITIAL, null, { interstitialId }, 6)
        if (SwitchConfig.isStoreSplashAdSwitch()) {
            val splashId = AdIds.splashId()
            result += PreloadStage(PreloadKind.OPTIONAL_SPLASH, null, { splashId }, 6)
        }
        return result
    }

    fun postStage(
        reference: WeakReference<Activity>,
        stages: List<PreloadStage>,
        budget: PreloadBudget,
        index: Int,
        startWindow: Int,
        windowLimit: Int,
        progress: Int,
        retry: Int,
        expectedGeneration: Long,
        delayOverride: Long?,
    ) {
        val stage: PreloadStage = stages[index]
        val delay: Long = delayOverride
            ?: stageDelay(stage.kind, budget, index, retry)
        val posted: Boolean =
            mainHandler.postDelayed(
                PostStageTask(
                    expectedGeneration,
                    reference,
                    startWindow,
                    windowLimit,
                    progress,
                    index,
                    stages,
                    budget,
                    retry,
                    stage,
                ),
                delay,
            )
        if (!posted) {
            finishAutoInit(expectedGeneration, false)
        }
    }

    fun scheduleStage(
        reference: WeakReference<Activity>,
        stages: List<PreloadStage>,
        budget: PreloadBudget,
        index: Int,
        startWindow: Int,
        windowLimit: Int,
        progress: Int,
        retry: Int,
        expectedGeneration: Long,
        retrying: Boolean,
        delayOverride: Long?,
    ) {
        var nextRetry: Int = retry
        if (retrying) {
            nextRetry = minOf(retry + 1, Int.MAX_VALUE - 1)
        }
        postStage(
            reference,
            stages,
            budget,
            index,
            startWindow,
            windowLimit,
            progress,
            nextRetry,
            expectedGeneration,
            delayOverride
                ?: if (retrying) stageDelay(stages[index].kind, budget, index, nextRetry) else 1_500L,
        )
    }

    fun stageDelay(
        kind: PreloadKind,
        budget: PreloadBudget,
        index: Int,
        retry: Int,
    ): Long {
        if (retry > 0) {
            if (retry <= 6) {
                return 1_500L
            }
            val step: Int = retry - 5
            return ((if (step <= 6) step else 6) * 1_500L).coerceAtMost(10_000L)
        }
        if (index == 0 && kind == PreloadKind.PRIMARY_REWARD) {
            return 600L
        }

        return when (kind) {
            PreloadKind.SECONDARY_REWARD -> budget.secondaryDelay
            PreloadKind.OPTIONAL_SPLASH,
            PreloadKind.OPTIONAL_INTERSTITIAL -> budget.optionalDelay
            PreloadKind.PRIMARY_REWARD -> 600L
        }
    }

    fun budgetForDevice(activity: Activity): PreloadBudget {
        // Sizes the preload budget from the device. The lowest tier applies on low-RAM devices,
        // with known RAM under 10 GiB, or with 4 or fewer cores. The highest tier needs at least
        // 14 GiB and 8 cores. Unreadable RAM (0) does not by itself force the low tier.
        var manager: ActivityManager? = null
        try {
            val service = activity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
            if (service is ActivityManager) {
                manager = service
            }
        } catch (ignored: RuntimeException) {
        }
        val memoryInfo = ActivityManager.MemoryInfo()
        var ram = 0L
        try {
            manager?.getMemoryInfo(memoryInfo)
            ram = memoryInfo.totalMem
        } catch (ignored: RuntimeException) {
        }
        val cpu = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
        var lowRam = false
        if (manager != null) {
            try {
                if (manager.isLowRamDevice) {
                    lowRam = true
                }
            } catch (ignored: RuntimeException) {
            }
        }
        val concurrency =
            if (!lowRam && ram > 0L && ram >= 6L * 1024L * 1024L * 1024L && cpu > 4) 2 else 1
        return if (
            lowRam ||
            ram in 1L until 10L * 1024L * 1024L * 1024L ||
            cpu <= 4
        ) {
            PreloadBudget(300, 380, 420, 45, 60, 70, 10_000L, 6_000L, 15_000L, 1_000L, concurrency)
        } else if (ram >= 14L * 1024L * 1024L * 1024L && cpu >= 8) {
            PreloadBudget(410, 520, 560, 55, 70, 90, 5_000L, 1_500L, 8_000L, 500L, concurrency)
        } else {
            PreloadBudget(350, 460, 500, 50, 65, 80, 7_000L, 3_000L, 10_000L, 750L, concurrency)
        }
    }

    fun autoInitElapsedNow(): Long =
        autoInitElapsed(SystemClock.elapsedRealtime())

    fun postActivityRecheck(activity: Activity, id: String) {
        // Posts the recheck for this activity and id with a weak reference, so the post does not
        // keep the activity alive.
        val reference = WeakReference(activity)
        mainHandler.post(WarmupDispatch(reference, id, 10))
    }

    fun postRecoverySignal(signal: Mode4WarmupRecoverySignal, activity: Activity?): Boolean {
        // Returns false when the post fails or throws, so onRecoverySignal can tell the signal was
        // dropped.
        val weakReference = WeakReference(activity)
        return try {
            mainHandler.post(WarmupDispatch(signal, weakReference, 11))
        } catch (ignored: RuntimeException) {
            false
        } catch (ignored: LinkageError) {
            false
        }
    }

    fun aliveActivity(activity: Activity?): Activity? =
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    fun reportEventOnce(
        index: Int,
        event: Int,
        token: Int,
        packedKey: Long,
    ) {
        // Packs the caller's key into the high bits, the low byte of index into bits 8 to 15 and
        // the low byte of event into bits 0 to 7, so each combination is reported once per run
        // with a count of index + 1.
        val key: Long =
            (packedKey shl 16) xor
                ((index.toLong() and 0xFF) shl 8) xor
                (event.toLong() and 0xFF)
        if (!reportedKeys.add(key)) return
        reportWarmupEvent(event, token, index + 1, autoInitElapsedNow())
    }

    fun schedulePreload(
        key: String,
        request: PreloadRequest,
        attempt: Int = 0,
        round: Int = 0,
        delayOverride: Long? = null,
    ) {
        // The first attempt waits the budget's secondaryDelay; later attempts wait the attempt
        // number, up to 6, times 1500 ms.
        val delay: Long = delayOverride
            ?: if (attempt == 0) {
                request.budget.secondaryDelay
            } else {
                ((if (attempt <= 6) attempt else 6) * 1_500L).coerceAtMost(10_000L)
            }
        if (!mainHandler.postDelayed(PreloadTask(key, request, attempt, round), delay)) {
            // The two-argument remove takes the entry out only while the key still maps to this
            // request, so a newer request under the same key stays.
            pendingPreloads.remove(key, request)
        }
    }
}
