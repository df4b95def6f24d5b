package com.garrilix.common.ad.report

/** Ad events that are reported. */
enum class AdEvent {
    START,
    SHOW,
    FINISH
}
