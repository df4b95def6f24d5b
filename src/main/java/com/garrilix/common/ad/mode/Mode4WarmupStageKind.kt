package com.garrilix.common.ad.mode

/** The mode-4 placements, each with its bit in the candidate and ready masks. */
enum class Mode4WarmupStageKind(val candidateMask: Int) {
    REWARD1(1),
    REWARD2(2),
    INTERFULL(4),
}
