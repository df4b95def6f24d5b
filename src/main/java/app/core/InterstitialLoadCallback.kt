/*
 * Reports the outcome of one full-screen interstitial load to a callback at most once. On load and
 * on failure, the listener first detaches from the ad and cancels the timeout task. It then claims
 * the shared completed flag with compareAndSet under that flag's lock, and only the claimant
 * invokes callback. This stops a timeout or another holder of the flag from reporting twice. A
 * successful load is rejected with an error if the placement's source changed or the context died.
 * A failure can still succeed by handing over a queued ad for the request's source.
 */
package app.core

import android.content.Context
import com.garrilix.wrapper.ad.exception.JlAdException
import com.garrilix.wrapper.ad.interstitialfull.InterstitialAdManager
import java.util.concurrent.atomic.AtomicBoolean

internal class InterstitialLoadCallback(
    private val ad: FullScreenVideoAd,
    private val timeoutTask: TimeoutTask,
    private val completed: AtomicBoolean,
    private val callback: (Boolean, FullScreenVideoAd?, JlAdException?) -> Unit,
    private val request: AdRequest?,
    private val placementId: String,
    private val context: Context,
    private val extras: Map<String, Any>
) : AdLoadListener {

    override fun onAdLoaded() {
        ad.adEventListener = null
        // Removing the timeout stops it from firing later; if it already ran, the completed flag
        // decides who reports.
        InterstitialAdManager.handler.removeCallbacks(timeoutTask)
        // A loaded ad from a source that no longer matches the placement is not delivered; the
        // error goes out only if this call claims the flag.
        if (request != null &&
            !InterstitialAdManager.isSameSource(placementId, request.sourceInfo)
        ) {
            if (synchronized(completed) { completed.compareAndSet(false, true) }) {
                MathUtil.invokeWithAdException(
                    -1,
                    "广告身份已变更，请重试",
                    callback,
                    false,
                    null,
                )
            }
            return
        }
        if (!InterstitialAdManager.isContextAlive(context)) {
            // The flag is claimed before cleanup, so the caller is still notified even when
            // discardAd throws; a usable ad is discarded because no live page can show it.
            val shouldNotify = synchronized(completed) { completed.compareAndSet(false, true) }
            if (InterstitialAdManager.isAdUsable(ad)) {
                try {
                    InterstitialAdManager.discardAd(placementId, ad)
                } catch (e: RuntimeException) {
                    // A failed cleanup must not keep the caller from being notified.
                } catch (e: LinkageError) {
                    // A failed cleanup must not keep the caller from being notified.
                }
            }
            if (shouldNotify) {
                MathUtil.invokeWithAdException(-1, "广告页面已关闭", callback, false, null)
            }
            return
        }
        var shouldNotify = false
        var selectedAd: FullScreenVideoAd? = null
        synchronized(completed) {
            if (completed.compareAndSet(false, true)) {
                shouldNotify = true
                // Selection runs inside the lock. Without a request, the loaded ad itself is taken
                // if usable; with one, selectBestLoadedAd chooses by the source id, given this ad.
                selectedAd = if (request == null) {
                    ad.takeIf(InterstitialAdManager::isAdUsable)
                } else {
                    InterstitialAdManager.selectBestLoadedAd(request.sourceInfo.sourceId, ad)
                }
            }
        }
        // Losing the flag means another path already reported, so a usable loaded ad is discarded
        // instead of delivered.
        if (!shouldNotify) {
            if (InterstitialAdManager.isAdUsable(ad)) {
                InterstitialAdManager.discardAd(placementId, ad)
            }
            return
        }
        val successCandidate = selectedAd
        if (successCandidate != null) {
            callback(true, successCandidate, null)
        } else {
            MathUtil.invokeWithAdException(
                -1,
                "广告加载完成但不可用",
                callback,
                false,
                null,
            )
        }
    }

    override fun onAdFailed(jlAdException: JlAdException) {
        ad.adEventListener = null
        InterstitialAdManager.handler.removeCallbacks(timeoutTask)
        var shouldNotify = false
        var fallbackAd: FullScreenVideoAd? = null
        synchronized(completed) {
            if (completed.compareAndSet(false, true)) {
                shouldNotify = true
                val currentRequest = request
                val adQueue = if (currentRequest == null) {
                    null
                } else {
                    InterstitialAdManager.adQueues[currentRequest.sourceInfo.sourceId]
                }
                // Polling inside the lock means only the path that claimed the flag takes an ad
                // from this source's queue.
                fallbackAd = adQueue?.let(InterstitialAdManager::pollBestAd)
            }
        }
        if (!shouldNotify) {
            return
        }
        // A polled ad that is null or unusable falls through to the failure report.
        if (fallbackAd?.let(InterstitialAdManager::isAdUsable) == true) {
            callback(true, fallbackAd, null)
            return
        }
        // notifyLoadFailed receives a null callback; the caller's callback is invoked directly
        // afterwards with the original exception.
        if (request != null &&
            InterstitialAdManager.isSameSource(placementId, request.sourceInfo) &&
            InterstitialAdManager.isContextAlive(context)
        ) {
            InterstitialAdManager.notifyLoadFailed(
                placementId = placementId,
                context = context,
                extras = extras,
                request = request,
                0,
                callback = null,
                exception = jlAdException
            )
        }
        callback(false, null, jlAdException)
    }

    override fun onAdShown() = Unit
}
