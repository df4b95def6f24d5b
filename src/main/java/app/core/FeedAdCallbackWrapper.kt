package app.core

import android.view.ViewGroup

/**
 * Puts a rendered feed ad into the request's container, then tells the request's callback; the
 * other events pass through.
 */
class FeedAdCallbackWrapper(
    private val callback: AdHostListener?,
    private val item: FeedAdItem,
    private val container: ViewGroup?,
) : AdHostListener {
    override fun onAdClick(ad: AdHost) {
        callback?.onAdClick(ad)
    }

    override fun onAdShow(ad: AdHost) {
        callback?.onAdShow(ad)
    }

    override fun onFail(code: Int, msg: String) {
        callback?.onFail(code, msg)
    }

    override fun onRenderSuccess(ad: AdHost) {
        val view = if (item.ttFeedAd.mediationManager?.isExpress == true) item.ttFeedAd.adView else item.adView
        if (view != null && container != null) {
            CommonHelper.detachFromParent(view)
            container.removeAllViews()
            container.addView(view)
        }
        callback?.onRenderSuccess(ad)
    }
}
