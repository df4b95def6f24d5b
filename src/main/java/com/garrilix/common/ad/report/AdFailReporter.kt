package com.garrilix.common.ad.report

import android.util.Log
import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/** Reports an ad that failed, with the scene path it was asked from. */
object AdFailReporter {
    fun report(scenePath: Array<String>?, adType: AdType, adTypeName: String, errorCode: String?, errorMsg: String?) {
        Log.w("AdFailReporter", "$adTypeName($adType) ${scenePath?.joinToString("/")} $errorCode $errorMsg")
    }
}
