package app.core

import com.garrilix.wrapper.ad.constans.GromoreAdType

/**
 * One ad request of a placement and the ad source it was made for. adConfig and limit are the
 * placement's cache settings; the ad events go to primarySink for the main ad and fallbackSink for
 * the fallback (AdEventForwarder).
 */
class AdRequest(val sourceInfo: SourceInfo) {
    var adConfig = AdConfig(null)
    var limit = 1
    var adType: GromoreAdType? = null
    var primarySink: AdEventSink? = null
    var fallbackSink: AdEventSink? = null
}
