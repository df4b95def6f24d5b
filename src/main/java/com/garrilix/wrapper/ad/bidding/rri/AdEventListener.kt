package com.garrilix.wrapper.ad.bidding.rri

import app.core.AdInfo
import app.core.AdInstance
import app.core.RewardDetail
import com.garrilix.wrapper.ad.constans.GromoreAdType

/** Told of the events of a mode-4 winner, and when it fails. */
interface AdEventListener {
    /** False keeps the ad from showing. */
    fun onBeforeAdShow(ad: AdInfo?): Boolean

    fun onAdShow(ad: RRIBiddingAd, adType: GromoreAdType)

    fun onSuccess(ad: RRIBiddingAd, adType: GromoreAdType)

    fun onFail(code: Int, errorMsg: String)

    fun onAdClicked(ad: RRIBiddingAd, adType: GromoreAdType)

    fun onAdClose(ad: RRIBiddingAd, isEndCard: Boolean, adType: GromoreAdType)

    fun onVideoComplete(ad: RRIBiddingAd, adType: GromoreAdType)

    fun onRewardArrived(ad: AdInstance, info: RewardDetail)

    fun onVideoSkipped(ad: RRIBiddingAd, adType: GromoreAdType)

    fun onCancel(ad: RRIBiddingAd, adType: GromoreAdType)
}
