package com.garrilix.wrapper.ad.interstitialfull

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.AdRequest
import app.core.FullScreenVideoAd
import app.core.SourceInfo
import com.garrilix.wrapper.ad.exception.JlAdException
import java.util.concurrent.ConcurrentHashMap

/**
 * Interstitial (full-screen) ads: the current request of each placement and the loaded ads
 * waiting in each source's queue.
 */
object InterstitialAdManager {
    val handler = Handler(Looper.getMainLooper())

    /** The current request of each placement. */
    val requestCache = ConcurrentHashMap<String, AdRequest>()

    /** Loaded ads of each source, not shown yet. */
    val adQueues = ConcurrentHashMap<String, MutableList<FullScreenVideoAd>>()

    /** Whether the placement's current request still goes to sourceInfo. */
    fun isSameSource(placementId: String, sourceInfo: SourceInfo): Boolean =
        requestCache[placementId]?.sourceInfo == sourceInfo

    /** An activity is alive until it finishes; any other context always is. */
    fun isContextAlive(context: Context): Boolean =
        context !is Activity || (!context.isFinishing && !context.isDestroyed)

    fun isAdUsable(ad: FullScreenVideoAd): Boolean = ad.isReady()

    /** Takes the ad out of the queue of the placement's source. */
    fun discardAd(placementId: String, ad: FullScreenVideoAd) {
        val queue = requestCache[placementId]?.let { adQueues[it.sourceInfo.sourceId] } ?: return
        synchronized(queue) { queue.remove(ad) }
    }

    /** Queues ad with the source's other ads and takes out the best usable one. */
    fun selectBestLoadedAd(sourceId: String, ad: FullScreenVideoAd): FullScreenVideoAd? {
        val queue = adQueues.getOrPut(sourceId) { ArrayList() }
        synchronized(queue) { queue.add(ad) }
        return pollBestAd(queue)
    }

    /** Takes the usable ad with the highest price out of queue. */
    fun pollBestAd(queue: MutableList<FullScreenVideoAd>): FullScreenVideoAd? = synchronized(queue) {
        queue.filter(::isAdUsable).maxByOrNull { it.price }?.also { queue.remove(it) }
    }

    /** Ends the placement's failed request and tells callback, if any. */
    fun notifyLoadFailed(
        placementId: String,
        context: Context,
        extras: Map<String, Any>?,
        request: AdRequest,
        attempt: Int,
        callback: ((Boolean, FullScreenVideoAd?, JlAdException?) -> Unit)?,
        exception: JlAdException
    ) {
        requestCache.remove(placementId, request)
        callback?.invoke(false, null, exception)
    }
}
