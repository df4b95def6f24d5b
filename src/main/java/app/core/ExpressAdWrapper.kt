/*
 * Wraps a dislike listener around an ad host. Dislike, click, show and failure events pass
 * straight through, but render success mounts the ad's view into the container instead of
 * notifying the listener.
 */
package app.core

import android.widget.FrameLayout

class ExpressAdWrapper(val listener: DislikeListener?, val ad: DislikeHost, val container: FrameLayout?) : DislikeListener {
    override fun dislike() { listener?.dislike() }

    override fun onAdClick(ad: DislikeHost) { listener?.onAdClick(ad) }

    override fun onAdShow(ad: DislikeHost) { listener?.onAdShow(ad) }

    override fun onFail(code: Int, msg: String) { listener?.onFail(code, msg) }

    override fun onRenderSuccess(ad: DislikeHost) {
        val nativeAd = this.ad.nativeAd
        // Express ads supply their own adView; otherwise the host's view is used, and nothing is
        // added when it is null.
        if (nativeAd.mediationManager?.isExpress == true) {
            val view = nativeAd.adView
            // A View can have only one parent, so it is detached before addView.
            CommonHelper.detachFromParent(view)
            container?.addView(view)
        } else {
            val view = this.ad.view
            if (view != null) {
                CommonHelper.detachFromParent(view)
                container?.addView(this.ad.view)
            }
        }
    }
}
