package app.core

import com.bytedance.sdk.openadsdk.TTFeedAd

/** A loaded GroMore native (feed) ad. */
class NativeAdInfo(val feedAd: TTFeedAd) : AdInfo()
