package com.garrilix.common.ad.mode

/** What the mode-4 runtime does with a recovery signal. */
enum class Mode4WarmupRecoveryDecision {
    IGNORE,
    CANCEL_RUNTIME,
    DEFER_UNTIL_OWNER,
    RESUME_DEFERRED,
    RESTART_CYCLE,
}
