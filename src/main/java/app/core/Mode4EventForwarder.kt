/*
 * Wraps a Mode4Callback so that each ad event reaches it one-to-one with the same arguments, and a
 * failing delegate ends only the call it failed in. Caught throwables are dropped with empty
 * handlers, so a throwing delegate leaves no trace and the event source sees a normal return.
 * Throwables outside the two caught kinds, such as other Error subclasses or checked exceptions,
 * still propagate to the caller.
 */
package app.core

import com.garrilix.wrapper.ad.bidding.rri.AdEventListener
import com.garrilix.wrapper.ad.bidding.rri.RRIBiddingAd
import com.garrilix.wrapper.ad.constans.GromoreAdType

/**
 * 广告事件转发器
 *
 * 将 [AdEventListener] 的所有回调透传给 [Mode4Callback]，
 * 并忽略其抛出的 RuntimeException 与 LinkageError。
 */
class Mode4EventForwarder(
    private val delegate: Mode4Callback
) : AdEventListener {
    /**
     * The delegate's own Boolean is discarded: true is returned whether the delegate returns
     * false, returns true or throws.
     */
    override fun onBeforeAdShow(ad: AdInfo?): Boolean {
        try {
            delegate.onBeforeAdShow(ad)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
        return true
    }

    override fun onAdShow(ad: RRIBiddingAd, adType: GromoreAdType) {
        try {
            delegate.onAdShow(ad, adType)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    override fun onSuccess(ad: RRIBiddingAd, adType: GromoreAdType) {
        try {
            delegate.onSuccess(ad, adType)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    /**
     * Code and message pass through unchanged; this is the only event here that carries no ad
     * object.
     */
    override fun onFail(code: Int, errorMsg: String) {
        try {
            delegate.onFail(code, errorMsg)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    override fun onAdClicked(ad: RRIBiddingAd, adType: GromoreAdType) {
        try {
            delegate.onAdClicked(ad, adType)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    override fun onAdClose(ad: RRIBiddingAd, isEndCard: Boolean, adType: GromoreAdType) {
        try {
            delegate.onAdClose(ad, isEndCard, adType)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    override fun onVideoComplete(ad: RRIBiddingAd, adType: GromoreAdType) {
        try {
            delegate.onVideoComplete(ad, adType)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    /**
     * Reward events carry an AdInstance and RewardDetail rather than an RRIBiddingAd and adType,
     * and are forwarded as given.
     */
    override fun onRewardArrived(ad: AdInstance, info: RewardDetail) {
        try {
            delegate.onRewardArrived(ad, info)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    override fun onVideoSkipped(ad: RRIBiddingAd, adType: GromoreAdType) {
        try {
            delegate.onVideoSkipped(ad, adType)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    override fun onCancel(ad: RRIBiddingAd, adType: GromoreAdType) {
        try {
            delegate.onCancel(ad, adType)
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }
}
