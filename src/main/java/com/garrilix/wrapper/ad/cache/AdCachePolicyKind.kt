package com.garrilix.wrapper.ad.cache

/** How loaded interstitial ads are pooled: the legacy pool or a mode-4 generation's pool. */
enum class AdCachePolicyKind {
    LEGACY_INTERFULL,
    MODE4_INTERFULL,
}
