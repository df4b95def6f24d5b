package app.core

import com.bytedance.sdk.openadsdk.TTAdDislike

/** A disliked feed ad is taken off the screen. */
class AdDislikeCallback(private val item: FeedAdItem) : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {}

    override fun onSelected(position: Int, value: String, enforce: Boolean) {
        item.adView?.let { CommonHelper.detachFromParent(it) }
    }

    override fun onCancel() {}
}
