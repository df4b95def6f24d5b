package app.core

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * Passes the SDK's show events of the ad to its callback.
 */
internal class FullScreenInteractionListener(private val ad: FullScreenVideoAd) :
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        ad.callback?.onShow()
    }

    override fun onVideoComplete() {
        ad.callback?.onVideoComplete()
    }

    override fun onAdClose() {
        ad.callback?.onClose()
    }
}
