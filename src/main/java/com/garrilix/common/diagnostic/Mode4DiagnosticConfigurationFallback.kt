package com.garrilix.common.diagnostic

/** Why mode 4 fell back to another reward mode. */
enum class Mode4DiagnosticConfigurationFallback {
    INVALID_OR_EMPTY_MODE,
    SERVER_AB_SENTINEL,
    CAPABILITY_UNAVAILABLE,
    MODE_GENERATION_UNAVAILABLE,
    NO_ELIGIBLE_CANDIDATE,
    DUPLICATE_OR_CONFLICTING_PLACEMENT,
    LEGACY_MIX_CONFLICT,
}
