package com.garrilix.wrapper.ad.constans

/** The GroMore ad formats the wrapper loads. */
enum class GromoreAdType {
    SPLASH,
    BANNER,
    FEED,
    REWARD,
    INTERSTITIAL_FULL,
}
