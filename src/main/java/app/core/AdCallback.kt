package app.core

import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/**
 * Result of one ad request for the business side. Only success and failure must be handled.
 */
interface AdCallback {
    fun onSuccess(ecpm: String?, showId: String?)

    fun onFailure(code: String?, message: String?, showId: String?)

    fun onStart() {}

    fun onAdReady(adType: AdType, adCode: String?, adInfo: String?) {}

    fun onTimeout(adCode: String?) {}

    fun onNotice(adCode: String?, noticeInfo: String?) {}

    fun onShow(adType: AdType, ecpm: String?, showId: String?) {}

    fun onCancelled(ecpm: String?, showId: String?) {}

    fun onResult(requestId: String?) {}
}
