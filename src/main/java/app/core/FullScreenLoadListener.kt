/*
 * Bridges the SDK's full-screen video load answer to a FullScreenVideoAd: an error becomes
 * failWith with the SDK's code and message, and a loaded ad goes to onAdLoaded.
 */
package app.core

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.garrilix.wrapper.ad.exception.JlAdException

/**
 * Ends the ad's load cycle with the SDK's answer.
 */
internal class FullScreenLoadListener(private val ad: FullScreenVideoAd) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String) {
        ad.failWith(JlAdException(code, message))
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
        this.ad.onAdLoaded(ad)
    }
}
