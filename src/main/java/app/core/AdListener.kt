/*
 * The two hooks take different ecpm types: EcpmInfo on show, ConvertEcpm on start.
 */
package app.core

import com.garrilix.gromore.adapter.ConvertEcpm
import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/** Show events of an ad. */
interface AdListener {
    fun onAdShow(adType: AdType, ecpmInfo: EcpmInfo)

    fun onAdStart(adType: AdType, ecpmInfo: ConvertEcpm)
}
