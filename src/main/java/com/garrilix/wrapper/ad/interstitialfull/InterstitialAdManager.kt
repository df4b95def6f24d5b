package com.garrilix.wrapper.ad.interstitialfull

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.core.AdConfig
import app.core.AdRequest
import app.core.FullScreenVideoAd
import app.core.InterstitialCacheTask
import app.core.Marker2
import app.core.SourceInfo
import com.garrilix.wrapper.ad.cache.AdCachePolicyKind
import com.garrilix.wrapper.ad.exception.JlAdException
import core.InterFullParams
import java.util.concurrent.ConcurrentHashMap

/**
 * Interstitial (full-screen) ads: the current request of each placement and the loaded ads
 * waiting in each source's queue. Cache loads (InterstitialCacheTask) fill a placement's queue up
 * to its request's limit.
 */
object InterstitialAdManager {
    private const val TAG = "JLAd-InterstitialAdManager"

    val handler = Handler(Looper.getMainLooper())

    /** The cache load running for each placement. */
    val activeLoads = ConcurrentHashMap<String, InterstitialAdRequest>()

    /** The best ecpm of the ads cached so far. */
    @Volatile
    var bestEcpm: Double? = null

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

    fun getTag(): String = TAG.also { Log.d(it, "cache task") }

    fun isRequestActive(placementId: String, request: InterstitialAdRequest): Boolean = activeLoads[placementId] === request

    fun finishRequest(placementId: String, request: InterstitialAdRequest) {
        activeLoads.remove(placementId, request)
    }

    fun isBidConfigValid(ad: FullScreenVideoAd): Boolean = isAdUsable(ad)

    fun getDoneQueue(sourceId: String): MutableList<FullScreenVideoAd> = adQueues.getOrPut(sourceId) { ArrayList() }

    /** How many loaded ads a pool keeps: one for a mode-4 generation, else the request's limit. */
    fun resolveThreshold(limit: Int, adConfig: AdConfig): Int =
        if (adConfig.policyKind == AdCachePolicyKind.MODE4_INTERFULL) 1 else limit.coerceAtLeast(1)

    fun getBestEcpmSafely(ad: FullScreenVideoAd): Double? = try {
        ad.getBestEcpm()?.ecpm?.toDoubleOrNull()
    } catch (e: RuntimeException) {
        null
    }

    fun recordBestEcpm(ecpm: Double?) {
        if (ecpm != null && ecpm > (bestEcpm ?: -1.0)) bestEcpm = ecpm
    }

    /** Queues ad while the pool is below target; a full mode-4 pool swaps its cheapest ad for a dearer one. */
    fun tryEnqueue(pool: MutableList<FullScreenVideoAd>, ad: FullScreenVideoAd, target: Int, mode4: Boolean): Boolean = synchronized(pool) {
        if (pool.size < target) return@synchronized pool.add(ad)
        val cheapest = pool.minByOrNull { it.price }
        if (mode4 && cheapest != null && cheapest.price < ad.price) pool.remove(cheapest) && pool.add(ad) else false
    }

    /** A mode-4 request ends with its load, so the next generation can start its own. */
    fun onSameTaskRelease(placementId: String, sourceInfo: SourceInfo) = cancelRequest(placementId, sourceInfo)

    /** Ends the placement's request if it is still the one of sourceInfo. */
    fun cancelRequest(placementId: String, sourceInfo: SourceInfo) {
        val current = requestCache[placementId]
        if (current != null && current.sourceInfo === sourceInfo) requestCache.remove(placementId, current)
    }

    /** Loads one more ad into the pool of the request's source. */
    fun showCachedRequest(placementId: String, context: Context, extras: Map<String, Any>?, request: AdRequest) =
        cacheLoad(placementId, context, extras, request, 0, request.adConfig)

    /** A failed cache load is tried again twice while its request is current, then the request ends. */
    fun onLoadFailed(placementId: String, context: Context, extras: Map<String, Any>?, request: AdRequest, attempt: Int, config: AdConfig, e: JlAdException) {
        if (attempt < 2 && requestCache[placementId] === request) {
            cacheLoad(placementId, context, extras, request, attempt + 1, config)
        } else {
            cancelRequest(placementId, request.sourceInfo)
        }
    }

    fun cacheLoad(placementId: String, context: Context, extras: Map<String, Any>?, request: AdRequest, attempt: Int, config: AdConfig) {
        val load = InterstitialAdRequest(request)
        activeLoads[placementId] = load
        val ad = FullScreenVideoAd(placementId, extras, true, 10_000L, config)
        ad.adEventListener = InterstitialCacheTask(placementId, load, context, extras, request, attempt, config, ad)
        ad.loadAd(context)
    }

    /**
     * Starts caching placementId under params' policy while isCurrent holds; force replaces a
     * request that is still running. ad, when given, joins the pool first.
     */
    fun loadInterstitial(
        placementId: String,
        context: Context,
        extras: Map<String, Any>?,
        params: InterFullParams,
        force: Boolean,
        ad: FullScreenVideoAd?,
        isCurrent: () -> Boolean,
        listener: Marker2?,
    ) {
        if (!isCurrent()) return
        val request = AdRequest(SourceInfo(placementId))
        request.adConfig = AdConfig(extras).apply { policyKind = params.policyKind }
        if (force) requestCache[placementId] = request else if (requestCache.putIfAbsent(placementId, request) != null) return
        ad?.let { getDoneQueue(placementId).add(it) }
        cacheLoad(placementId, context, extras, request, 0, request.adConfig)
    }
}
