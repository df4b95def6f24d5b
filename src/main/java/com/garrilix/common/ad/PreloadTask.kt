package com.garrilix.common.ad

import app.core.AdFacade
import app.core.PreloadRequest
import app.core.ProcessInfo
import com.garrilix.common.ad.AdNewHelper.PreloadKind

/**
 * Caches the reward placement of a pending preload (WarmupController.schedulePreload). A placement
 * already loading needs nothing more; hard memory pressure retries the preload up to 6 times.
 */
class PreloadTask(
    private val key: String,
    private val request: PreloadRequest,
    private val attempt: Int,
    private val round: Int,
) : Runnable {
    override fun run() {
        val controller = WarmupController
        // A request replaced under its key, or already finished, is dropped.
        if (controller.pendingPreloads[key] !== request) return
        val activity = controller.aliveActivity(request.activityRef.get())
        val busy = try {
            AdFacade.isRewardAdLoading(request.placementId) || AdFacade.hasRewardAdBackgroundWork(request.placementId)
        } catch (ignored: RuntimeException) {
            true
        } catch (ignored: LinkageError) {
            true
        }
        if (activity == null || busy) {
            controller.pendingPreloads.remove(key, request)
            return
        }
        val availability = controller.preloadBudget(PreloadKind.PRIMARY_REWARD, request.budget, -1, ProcessInfo.currentId())
        if (availability.hard || availability.critical) {
            if (attempt < 6) controller.schedulePreload(key, request, attempt + 1, round) else controller.pendingPreloads.remove(key, request)
            return
        }
        controller.pendingPreloads.remove(key, request)
        try {
            AdFacade.cacheRewardAd(activity, request.placementId, null)
        } catch (ignored: RuntimeException) {
        } catch (ignored: LinkageError) {
        }
    }
}
