package com.garrilix.common.ad.mode

/** Events after which the mode-4 warmup may have to run again. */
enum class Mode4WarmupRecoverySignal {
    AD_TERMINAL,
    SDK_SHOW_INVOKED,
    APP_FOREGROUND,
    NETWORK_VALIDATED,
}
