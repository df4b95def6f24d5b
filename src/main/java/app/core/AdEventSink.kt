package app.core

import com.garrilix.wrapper.ad.constans.GromoreAdType

/**
 * Receives the ad events of a request (AdEventForwarder). kind 0 marks the main ad's sink; a
 * cancel goes to listener.
 */
interface AdEventSink {
    val kind: Int

    val listener: AdEventSink?

    fun onFail(code: Int, msg: String)

    fun onSuccess(request: AdRequest, adType: GromoreAdType?)

    fun onAdClose(request: AdRequest, triggerElementId: Boolean, adType: GromoreAdType?)

    fun onAdShow(request: AdRequest, adType: GromoreAdType?)

    fun onVideoComplete(request: AdRequest, adType: GromoreAdType?)

    fun onAdClick(request: AdRequest, adType: GromoreAdType?)

    fun onVideoSkipped(request: AdRequest, adType: GromoreAdType?)

    fun onRewardArrived(request: AdRequest, detail: RewardDetail)

    fun onCancel(request: AdRequest, adType: GromoreAdType?)
}
