package app.core

import com.garrilix.wrapper.ad.cache.AdCachePolicyKind

/**
 * Config of one ad unit: the extras its ads carry, and the cache policy of its loaded ads.
 */
class AdConfig(val adUnit: Map<String, Any?>?) {
    var policyKind = AdCachePolicyKind.LEGACY_INTERFULL
}
