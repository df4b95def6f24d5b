package com.garrilix.common.ad.report.reportCallback

/** What a reward verification leads to; RewardAdController dispatches on the ordinal. */
enum class RewardSuccessResolution {
    FORWARD,
    DROP,
    REVIEW
}
