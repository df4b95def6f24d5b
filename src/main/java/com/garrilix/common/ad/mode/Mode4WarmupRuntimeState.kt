package com.garrilix.common.ad.mode

/** ACTIVE schedules steps, DEFERRED waits for a signal, COMPLETE has run its cycle. */
enum class Mode4WarmupRuntimeState {
    ACTIVE,
    DEFERRED,
    COMPLETE,
}
