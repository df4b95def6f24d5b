package app.core

import com.garrilix.common.ad.mode.Mode4WarmupPressure
import com.garrilix.common.ad.mode.Mode4WarmupStageKind

/** What one mode-4 warmup step knows when it decides (ScheduleEngine.decide). */
class ScheduleInput(
    val kind: Mode4WarmupStageKind,
    val planMask: Int,
    val candidateMask: Int,
    val readyMask: Int,
    val ownedLoadingMask: Int,
    val externalCount: Int,
    val canWarmup: Boolean,
    val gapElapsed: Boolean,
    val pressure: Mode4WarmupPressure,
    val submitCount: Int,
    val submitLimit: Int,
    val concurrency: Int,
)
