package com.garrilix.common.diagnostic

/** The ad adapter a mode-4 diagnostic is about. */
enum class Mode4DiagnosticAdapterKind {
    UNKNOWN,
    GROMORE,
}
