package com.garrilix.common.ad.mode

/**
 * The reward mode the config's incentiveBidding names; serverValue is the config value. Mode 4
 * (two reward placements and the interstitial bidding together) is DUAL_REWARD_INTERFULL.
 */
enum class IncentiveMode(val serverValue: Int) {
    SINGLE(1),
    DUAL_REWARD(2),
    SERVER_AB_SENTINEL(3),
    DUAL_REWARD_INTERFULL(4),
    LEGACY_OR_INVALID(0),
}
