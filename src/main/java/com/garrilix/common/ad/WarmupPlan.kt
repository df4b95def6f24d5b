package com.garrilix.common.ad

/**
 * The stages of one mode-4 warmup plan. planId tells plans apart (WarmupController.planCounter);
 * generation is the SDK's mode-4 generation for these placements.
 */
class WarmupPlan(val stages: List<WarmupStage>, val planId: Long, val generation: Long) {
    /** The candidate bits of the plan's stages. */
    val mask: Int = stages.fold(0) { mask, stage -> mask or stage.kind.candidateMask }
}
