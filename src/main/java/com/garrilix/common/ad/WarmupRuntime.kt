package com.garrilix.common.ad

import android.app.Activity
import com.garrilix.common.ad.mode.Mode4WarmupRecoverySignal
import com.garrilix.common.ad.mode.Mode4WarmupRuntimeState
import java.lang.ref.WeakReference

/**
 * The state of one mode-4 warmup plan running for an activity (WarmupController.runWarmupStep).
 * windowLimit is the lowest memory reading seen, the baseline of the pressure checks.
 */
class WarmupRuntime(
    val plan: WarmupPlan,
    activity: Activity,
    var budget: PreloadBudget,
    var windowLimit: Int,
    var splashId: String?,
    now: Long,
) {
    var activityRef: WeakReference<Activity> = WeakReference(activity)
    var state: Mode4WarmupRuntimeState = Mode4WarmupRuntimeState.ACTIVE
        private set

    /** The restart signal kept while DEFERRED without an owner. */
    var deferredSignal: Mode4WarmupRecoverySignal? = null

    /** The signal that started the current cycle; null for the first one. */
    var signal: Mode4WarmupRecoverySignal? = null
    var pendingRunnable: Runnable? = null
    var startTime: Long = now
    var stageIndex = 0
    var candidateMask = 0
    var usedMask = 0
    var lastStageTime = 0L
    var submitCount = 0
    var failures = 0
    var retries = 0
    var splashDone = false
    var completedAt = 0L
    var bootstrap = false
    var recoveryGeneration = 0
    var recoverySince = 0L

    fun transition(state: Mode4WarmupRuntimeState) {
        this.state = state
    }
}
