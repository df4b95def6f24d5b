/*
 * Runs on the main handler every 120 ms until it either hands a ready reward ad to the callback or
 * gives up. The cancelled flag is shared with whoever started the poll. It serves both as the lock
 * and as a one-shot claim, and every path here sets it before invoking the callback.
 */
package app.core

import android.app.Activity
import com.garrilix.wrapper.ad.reward.RewardAdCacheManager
import java.util.concurrent.atomic.AtomicBoolean

// Polls until a ready ad can be handed to the callback, or the request is abandoned.
class RewardAdPoller(
    val cancelled: AtomicBoolean,
    val adHolder: AdHolder?,
    val expectedId: String,
    val callback: Function3<Boolean, AdInstance?, Any?, Unit>,
    val activity: Activity,
    timeoutMs: Long
) : Runnable {
    override fun run() {
        // Once the flag is claimed, the next reposted run stops here, which ends the polling loop.
        if (cancelled.get()) return
        if (adHolder != null && !RewardAdCacheManager.isCurrentGeneration(expectedId, adHolder.source)) {
            // compareAndSet lets only one caller report this failure, which goes out with code -1
            // and success false.
            if (cancelled.compareAndSet(false, true)) {
                invokeWithAdException(
                    -1,
                    "广告身份已变更，请重试",
                    callback, false, null,
                )
            }
            return
        }
        if (!RewardAdCacheManager.isActivityAlive(activity)) {
            if (cancelled.compareAndSet(false, true)) {
                invokeWithAdException(
                    -1,
                    "广告页面已关闭",
                    callback, false, null,
                )
            }
            return
        }
        // Picking the ad and claiming the flag happen under the same lock, so the claim is made
        // together with the pick.
        val picked = synchronized(cancelled) {
            if (cancelled.get()) return@synchronized null
            val cand = adHolder?.let { RewardAdCacheManager.candidatesByKey[it.source.key] }
                ?.let { RewardAdCacheManager.pollBestAd(it) }
            cand?.takeIf { RewardAdCacheManager.isAdReady(it) }
                ?.also { cancelled.set(true) }
        }
        if (picked != null) {
            // The callback runs outside the lock.
            callback(true, picked, null)
        } else {
            // No ready ad yet, so the same runnable is rescheduled after 120 ms.
            RewardAdCacheManager.mainHandler.postDelayed(this, 120L)
        }
    }
}
