/*
 * Handles the outcome of one interstitial ad load. On success it files the loaded ad into a
 * per-source pool while holding the InterstitialAdManager lock. On failure it hands the stored
 * request context back to the manager. Both paths first check that the key and request pair is
 * still active and, if so, release it with finishRequest before acting further. Only a same-task
 * relation between the cached entry and this request goes on to show or cancel the cached request.
 */
package app.core

import android.content.Context
import com.garrilix.wrapper.ad.cache.AdCachePolicyKind
import com.garrilix.wrapper.ad.cache.AdCacheTaskRelation
import com.garrilix.wrapper.ad.exception.JlAdException
import com.garrilix.wrapper.ad.interstitialfull.InterstitialAdManager
import com.garrilix.wrapper.ad.interstitialfull.InterstitialAdRequest

/**
 * cacheEntry, index and config are used only by onFailed; run works from key, request, context,
 * extras and ad.
 */
class InterstitialCacheTask(
    private val key: String,
    private val request: InterstitialAdRequest,
    private val context: Context,
    private val extras: Map<String, Any>?,
    private val cacheEntry: AdRequest,
    private val index: Int,
    private val config: AdConfig,
    private val ad: FullScreenVideoAd
) : AdLoadListener {
    override fun getTag() {
        InterstitialAdManager.getTag()
    }

    override fun run() {
        // These locals are set under the lock and read after it, so the decision is taken inside
        // the lock but acted on outside it.
        var markCancel = false
        var relation = AdCacheTaskRelation.INCOMPATIBLE_POOL
        var result: AdRequest? = null
        var launchDelayed = false
        // An inactive request returns here without calling finishRequest.
        if (!InterstitialAdManager.isRequestActive(key, request)) {
            return
        }
        try {
            synchronized(InterstitialAdManager) {
                val hit = InterstitialAdManager.requestCache[key]
                relation =
                    ErrorLogger.relationOf(request.adRequest.sourceInfo, hit?.sourceInfo)
                // Returns inside the try still run the finally block, so finishRequest is called
                // on every path past the active check.
                if (relation == AdCacheTaskRelation.INCOMPATIBLE_POOL || hit == null) {
                    InterstitialAdManager.getTag()
                    return
                }
                if (!InterstitialAdManager.isBidConfigValid(ad)) {
                    InterstitialAdManager.getTag()
                    return
                }
                val pool = InterstitialAdManager.getDoneQueue(hit.sourceInfo.sourceId)
                // target comes from the cached entry's limit and config; it is passed to
                // tryEnqueue and later compared with pool.size.
                val target = InterstitialAdManager.resolveThreshold(
                    hit.limit,
                    hit.adConfig
                )
                InterstitialAdManager.recordBestEcpm(
                    InterstitialAdManager.getBestEcpmSafely(ad)
                )
                val added = InterstitialAdManager.tryEnqueue(
                    pool,
                    ad,
                    target,
                    hit.adConfig.policyKind == AdCachePolicyKind.MODE4_INTERFULL
                )
                if (!added) {
                    InterstitialAdManager.getTag()
                } else {
                    InterstitialAdManager.getTag()
                    pool.size
                    if (relation == AdCacheTaskRelation.SAME_TASK && hit.adConfig.policyKind == AdCachePolicyKind.LEGACY_INTERFULL) {
                        // Example: under LEGACY_INTERFULL and SAME_TASK, with extras holding the
                        // skip key, pool.size 1 and target 3, markCancel becomes true and the
                        // cached request is shown below. At pool.size 3 it stays false and the
                        // request is cancelled. Null extras always leave it false.
                        markCancel = extras != null &&
                                extras.containsKey("interstitial_ecpm_skip_threshold") &&
                                pool.size < target
                    }
                }
                // 无论是否入队成功，都继续处理同一任务的后续逻辑
                result = hit
                launchDelayed = true
            }
        } catch (_: RuntimeException) {
            InterstitialAdManager.getTag()
        } catch (_: LinkageError) {
            InterstitialAdManager.getTag()
        } finally {
            InterstitialAdManager.finishRequest(key, request)
        }
        if (!launchDelayed) {
            return
        }
        // Relations other than SAME_TASK end here, after pooling.
        if (relation == AdCacheTaskRelation.SAME_TASK) {
            val requestInfo = request.adRequest
            if (requestInfo.adConfig.policyKind == AdCachePolicyKind.MODE4_INTERFULL) {
                InterstitialAdManager.onSameTaskRelease(key, requestInfo.sourceInfo)
            }
            if (markCancel && result != null) {
                // result holds the non-null cache hit assigned in the lock, so the !! does not
                // throw.
                InterstitialAdManager.showCachedRequest(key, context, extras, result!!)
            } else {
                InterstitialAdManager.cancelRequest(key, request.adRequest.sourceInfo)
            }
        }
    }

    override fun onFailed(jlAdException: JlAdException) {
        if (!InterstitialAdManager.isRequestActive(key, request)) {
            return
        }
        // finishRequest runs even if these lines throw, but onLoadFailed is reached only when they
        // do not.
        try {
            InterstitialAdManager.getTag()
            jlAdException.msg
        } finally {
            InterstitialAdManager.finishRequest(key, request)
        }
        InterstitialAdManager.onLoadFailed(
            key,
            context,
            extras,
            cacheEntry,
            index,
            config,
            jlAdException
        )
    }
}
