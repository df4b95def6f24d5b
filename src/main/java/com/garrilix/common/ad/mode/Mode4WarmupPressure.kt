package com.garrilix.common.ad.mode

/** How close the process's memory is to the preload budget, worst first. */
enum class Mode4WarmupPressure {
    CRITICAL,
    HARD,
    SOFT,
    CLEAR,
}
