package com.garrilix.common.ad

/** The pressure flags of one preload stage and the limits they were measured against. */
class StageAvailability(
    val soft: Boolean,
    val hard: Boolean,
    val critical: Boolean,
    val softLimit: Int,
    val hardLimit: Int,
    val stageBudget: Int,
)
