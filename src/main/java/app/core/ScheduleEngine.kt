package app.core

import com.garrilix.common.ad.mode.Mode4WarmupPressure
import com.garrilix.common.ad.mode.Mode4WarmupScheduleDecision
import com.garrilix.common.ad.mode.Mode4WarmupStageKind

/**
 * Decides one mode-4 warmup step. A stage that is already submitted or ready advances. Otherwise
 * critical pressure defers; no warmup window, hard pressure (soft pressure for the interstitial)
 * or no free load slot retries until submitLimit retries were made, then defers; a stage whose gap
 * after the previous one has not passed waits; anything else is submitted.
 */
object ScheduleEngine {
    fun decide(input: ScheduleInput): Mode4WarmupScheduleDecision {
        val bit = input.kind.candidateMask
        if ((input.candidateMask or input.readyMask) and bit != 0) {
            return Mode4WarmupScheduleDecision.ADVANCE_ALREADY_SUBMITTED
        }
        if (input.pressure == Mode4WarmupPressure.CRITICAL) return Mode4WarmupScheduleDecision.DEFERRED_PRESSURE
        val exhausted = input.submitCount >= input.submitLimit
        if (!input.canWarmup) {
            return if (exhausted) Mode4WarmupScheduleDecision.DEFERRED_WINDOW else Mode4WarmupScheduleDecision.RETRY_WINDOW
        }
        val optional = input.kind == Mode4WarmupStageKind.INTERFULL
        if (input.pressure == Mode4WarmupPressure.HARD || (optional && input.pressure == Mode4WarmupPressure.SOFT)) {
            return if (exhausted) Mode4WarmupScheduleDecision.DEFERRED_PRESSURE else Mode4WarmupScheduleDecision.RETRY_PRESSURE
        }
        if (Integer.bitCount(input.ownedLoadingMask) + input.externalCount >= input.concurrency) {
            return if (exhausted) Mode4WarmupScheduleDecision.DEFERRED_CAPACITY else Mode4WarmupScheduleDecision.RETRY_CAPACITY
        }
        if (!input.gapElapsed) return Mode4WarmupScheduleDecision.WAIT_STAGGER
        return Mode4WarmupScheduleDecision.SUBMIT
    }
}
