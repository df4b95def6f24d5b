package com.garrilix.common.ad.report

import android.util.Log
import app.core.AdScene
import app.core.EcpmInfo
import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/** Reports one event of a shown ad with its ecpm details. */
object AdEventReporter {
    fun report(data: EcpmInfo, adType: AdType, event: AdEvent, scene: AdScene, adTypeName: String, state: String?) {
        Log.i(
            "AdEventReporter",
            "$event $adTypeName($adType) scene=${scene.label} network=${data.networkName} ecpm=${data.ecpm} showId=${data.showId} state=$state"
        )
    }
}
