package com.garrilix.common.ad

import com.garrilix.common.ad.mode.Mode4WarmupStageKind

/**
 * The mode-4 placements that can be warmed up, in stage order REWARD1, REWARD2, INTERFULL.
 */
class EligiblePlacements private constructor(val stages: List<WarmupStage>) {
    /** Identifies the placements, e.g. "REWARD1:a|INTERFULL:c". */
    fun key(): String = stages.joinToString("|") { "${it.kind.name}:${it.placement}" }

    companion object {
        /**
         * Unusable ids (see WarmupController.normalizePlacement) and repeats of an earlier id are
         * left out; null when nothing is left.
         */
        fun fromEligiblePlacements(rewardId: String?, rewardId2: String?, interFullId: String?): EligiblePlacements? {
            val used = HashSet<String>(3)
            val stages = ArrayList<WarmupStage>(3)
            listOf(Mode4WarmupStageKind.REWARD1 to rewardId, Mode4WarmupStageKind.REWARD2 to rewardId2,
                Mode4WarmupStageKind.INTERFULL to interFullId).forEach { (kind, id) ->
                val placement = WarmupController.normalizePlacement(id)
                if (placement != null && used.add(placement)) stages.add(WarmupStage(kind, placement))
            }
            return if (stages.isEmpty()) null else EligiblePlacements(stages)
        }
    }
}
