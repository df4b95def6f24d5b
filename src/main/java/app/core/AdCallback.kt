package app.core

import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/**
 * Result of one ad request for the business side. Only success must be handled; onFailure goes to
 * onFail unless a caller overrides it.
 */
interface AdCallback {
    fun onSuccess(ecpm: String?, showId: String?)

    fun onFailure(code: String?, message: String?, showId: String?) = onFail(code, message, showId)

    fun onFail(errCode: String?, errMsg: String?, adSource: String?) {}

    fun onDismiss() {}

    fun onError(message: String?) {}

    fun onSkip(showToken: String?, challengeCode: String?) {}

    fun onStart() {}

    fun onAdReady(adType: AdType, adCode: String?, adInfo: String?) {}

    fun onTimeout(adCode: String?) {}

    fun onNotice(adCode: String?, noticeInfo: String?) {}

    fun onShow(adType: AdType, ecpm: String?, showId: String?) {}

    fun onCancelled(ecpm: String?, showId: String?) {}

    fun onResult(requestId: String?) {}
}
