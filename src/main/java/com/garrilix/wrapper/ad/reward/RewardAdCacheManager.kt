package com.garrilix.wrapper.ad.reward

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.core.AdInstance
import app.core.RewardAdCallback
import app.core.SourceInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Loaded reward ads: the current source of each placement and the ads waiting in each source's
 * pool.
 */
object RewardAdCacheManager {
    val mainHandler = Handler(Looper.getMainLooper())

    /** The current source of each placement. */
    val sources = ConcurrentHashMap<String, SourceInfo>()

    /** Loaded ads of each source key, not shown yet. */
    val candidatesByKey = ConcurrentHashMap<String, MutableList<AdInstance>>()

    fun isCurrentGeneration(placementId: String, source: SourceInfo): Boolean = sources[placementId] == source

    fun isActivityAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /** State 2 is a loaded ad (AdInfo.state). */
    fun isAdReady(ad: AdInstance): Boolean = ad.state == 2

    /** Takes the ready ad with the highest price out of queue. */
    fun pollBestAd(queue: MutableList<AdInstance>): AdInstance? = synchronized(queue) {
        queue.filter(::isAdReady).maxByOrNull { it.price }?.also { queue.remove(it) }
    }

    /**
     * Shows the best ready ad of mediaId's source on a live activity; block then gets uid, mediaId
     * and whether an ad was shown.
     */
    fun tryShow(
        mediaId: String,
        activity: Activity,
        extras: Map<String, Any?>?,
        callback: RewardAdCallback?,
        requestType: Int,
        fromTask: Boolean,
        uid: Long,
        block: (Long, String, Boolean) -> Unit,
    ) {
        val ad = if (isActivityAlive(activity)) sources[mediaId]?.let { candidatesByKey[it.key] }?.let(::pollBestAd) else null
        ad?.show(activity, callback)
        block(uid, mediaId, ad != null)
    }
}
