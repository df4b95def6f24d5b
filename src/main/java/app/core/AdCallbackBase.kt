/*
 * Both show hooks pass the ecpm details and the ad type to AdEventReporter, together with the
 * session's scene, the type's name as its label and null as the last argument. slotId and
 * scenePath are only kept for subclasses.
 */
package app.core

import com.garrilix.common.ad.report.AdEvent
import com.garrilix.common.ad.report.AdEventReporter
import com.garrilix.gromore.adapter.ConvertEcpm
import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/**
 * Base of the ad session callbacks: reports the show events of the session's scene.
 */
open class AdCallbackBase(
    protected val scene: AdScene,
    protected val slotId: String?,
    protected val scenePath: Array<String>?,
) {
    open fun onAdShow(adType: AdType, ecpmInfo: EcpmInfo) {
        AdEventReporter.report(ecpmInfo, adType, AdEvent.SHOW, scene, adTypeName(adType), null)
    }

    open fun onAdStart(adType: AdType, ecpmInfo: ConvertEcpm) {
        AdEventReporter.report(ecpmInfo, adType, AdEvent.START, scene, adTypeName(adType), null)
    }

    /**
     * Uses the enum constant's name, so renaming a constant changes the reported label.
     */
    protected fun adTypeName(adType: AdType): String = adType.name
}
