package com.garrilix.common.ad

import com.garrilix.common.ad.mode.Mode4WarmupStageKind

/** One mode-4 placement to warm up. */
data class WarmupStage(val kind: Mode4WarmupStageKind, val placement: String)
