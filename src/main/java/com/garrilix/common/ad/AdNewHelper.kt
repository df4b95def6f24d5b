package com.garrilix.common.ad

/** States and stage kinds of the legacy ad warm-up (WarmupController.autoInit). */
object AdNewHelper {
    enum class AutoInitState {
        IDLE,
        SCHEDULED,
        LOADING,
        READY,
        FAILED,
    }

    enum class PreloadKind {
        PRIMARY_REWARD,
        SECONDARY_REWARD,
        OPTIONAL_INTERSTITIAL,
        OPTIONAL_SPLASH,
    }
}
