package com.garrilix.common.ad.mode

/** The outcome of one mode-4 warmup step (ScheduleEngine.decide). */
enum class Mode4WarmupScheduleDecision {
    DEFERRED_WINDOW,
    DEFERRED_PRESSURE,
    DEFERRED_CAPACITY,
    WAIT_PREREQUISITE,
    RETRY_WINDOW,
    RETRY_PRESSURE,
    RETRY_CAPACITY,
    WAIT_STAGGER,
    ADVANCE_ALREADY_SUBMITTED,
    SUBMIT,
}
