/*
 * Shows a feed ad in a page's ad slot by handing it to WarmupController.
 */
package com.garrilix.common.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import core.FeedAdCallback
import core.FeedAdConfig

/**
 * 在页面的广告位中展示信息流广告
 */
object FeedAdManager {
    @JvmStatic
    fun showFeedAd(activity: Activity, container: ViewGroup, callback: FeedAdCallback, config: FeedAdConfig) {
        // Callers must pass a FragmentActivity and a FrameLayout container, or these casts fail.
        WarmupController.showFeedAd(activity as FragmentActivity, container as FrameLayout, callback, config)
    }
}
