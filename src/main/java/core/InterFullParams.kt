package core

import com.garrilix.wrapper.ad.cache.AdCachePolicyKind

/** How an interstitial placement is cached: its pool policy and the mode-4 request it serves. */
class InterFullParams(val policyKind: AdCachePolicyKind, val requestId: Long) {
    companion object {
        fun mode4InterFull(requestId: Long) = InterFullParams(AdCachePolicyKind.MODE4_INTERFULL, requestId)
    }
}
