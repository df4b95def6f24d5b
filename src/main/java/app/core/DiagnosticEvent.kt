package app.core

import com.garrilix.common.ad.mode.IncentiveMode
import com.garrilix.common.ad.mode.Mode4WarmupRecoveryDecision
import com.garrilix.common.ad.mode.Mode4WarmupRecoverySignal
import com.garrilix.common.ad.mode.Mode4WarmupScheduleDecision
import com.garrilix.common.ad.mode.Mode4WarmupStageKind
import com.garrilix.common.diagnostic.Mode4DiagnosticAdapterKind
import com.garrilix.common.diagnostic.Mode4DiagnosticConfigurationFallback

/**
 * One mode-4 diagnostic, in the shape ReportBridge.report takes: the event id, a detail code
 * packing the enum ordinals, a count and flag bits (booleans in the low bits, the show token
 * above them).
 */
class DiagnosticEvent(val eventId: Int, val detail: Int, val count: Long, val flags: Int) {
    companion object {
        private fun bits(vararg values: Boolean): Int = values.foldIndexed(0) { i, acc, v -> if (v) acc or (1 shl i) else acc }

        /** How the reward mode was resolved; plannedStages is the mask of the planned placements. */
        fun resolution(mode: IncentiveMode, explicitMode: Boolean, enabled: Boolean, capable: Boolean, plannedStages: Int, token: Int = 0) =
            DiagnosticEvent(1720, mode.ordinal, plannedStages.toLong(), bits(explicitMode, enabled, capable) or (token shl 3))

        fun configuration(mode: IncentiveMode, adapter: Mode4DiagnosticAdapterKind, supported: Boolean,
                          fallback: Mode4DiagnosticConfigurationFallback, token: Int = 0) =
            DiagnosticEvent(1721, (mode.ordinal shl 8) or (adapter.ordinal shl 4) or fallback.ordinal, 0L, bits(supported) or (token shl 3))

        /** A warmup step's decision with the loads running. */
        fun warmup(kind: Mode4WarmupStageKind, decision: Mode4WarmupScheduleDecision, loads: Int) =
            DiagnosticEvent(1722, (kind.ordinal shl 8) or decision.ordinal, loads.toLong(), 0)

        /** The end of a cycle a signal started. */
        fun reconcile(signal: Mode4WarmupRecoverySignal, decision: Mode4WarmupRecoveryDecision, startMask: Int,
                      readyMask: Int, ownerCurrent: Boolean) =
            DiagnosticEvent(1723, (signal.ordinal shl 8) or decision.ordinal, ((startMask.toLong() shl 8) or readyMask.toLong()), bits(ownerCurrent))
    }
}
