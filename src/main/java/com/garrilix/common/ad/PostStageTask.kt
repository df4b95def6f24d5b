/*
 * Runs as the posted step of the legacy warm-up chain: it checks that this run still owns the
 * warm-up, measures memory, then reschedules the same stage, caches its ad or skips it, and
 * finally posts the next stage or ends the run.
 */
package com.garrilix.common.ad

import android.app.Activity
import app.core.AdFacade
import app.core.ProcessInfo
import com.garrilix.common.ad.AdNewHelper.AutoInitState
import com.garrilix.common.ad.AdNewHelper.PreloadKind
import java.lang.ref.WeakReference

/**
 * Runs one stage of the legacy warm-up (WarmupController.postStage) and posts the next one. Hard
 * or critical memory pressure holds any stage, soft pressure the optional ones; a held stage is
 * retried up to its maxRetries, then skipped. progress counts the stages submitted so far.
 */
class PostStageTask(
    private val expectedGeneration: Long,
    private val reference: WeakReference<Activity>,
    private val startWindow: Int,
    private val windowLimit: Int,
    private val progress: Int,
    private val index: Int,
    private val stages: List<PreloadStage>,
    private val budget: PreloadBudget,
    private val retry: Int,
    private val stage: PreloadStage,
) : Runnable {
    override fun run() {
        val controller = WarmupController
        // A newer run (or a reset) owns the warm-up now.
        if (expectedGeneration != controller.autoInitGeneration.get()) return
        // When aliveActivity yields null, the run ends as not successful.
        val activity = controller.aliveActivity(reference.get())
        if (activity == null) {
            controller.finishAutoInit(expectedGeneration, false)
            return
        }
        controller.autoInitState.set(AutoInitState.LOADING)
        val current = ProcessInfo.currentId()
        // The narrowed limit is passed on to the stages scheduled from here.
        val limit = controller.minPositive(windowLimit, current)
        val availability = controller.preloadBudget(stage.kind, budget, limit, current)
        val optional = stage.kind == PreloadKind.OPTIONAL_INTERSTITIAL || stage.kind == PreloadKind.OPTIONAL_SPLASH
        var submitted = false
        if (availability.critical || availability.hard || (optional && availability.soft)) {
            // The same stage is rescheduled with the current retry count and the retry flag set.
            if (retry < stage.maxRetries) {
                controller.scheduleStage(reference, stages, budget, index, startWindow, limit, progress, retry, expectedGeneration, true, null)
                return
            }
            // Retries are used up, so event 13 is reported and the stage falls through to the next
            // one.
            controller.reportEventOnce(index, 13, current, expectedGeneration)
        } else {
            // A stage with no fixed placement reads its source now; an unusable placement skips
            // the stage without an event.
            val placement = controller.normalizePlacement(stage.placement ?: stage.placementSource())
            if (placement != null) {
                // A runtime or linkage failure from the SDK counts as not submitted, so the chain
                // still moves on.
                submitted = try {
                    when (stage.kind) {
                        PreloadKind.PRIMARY_REWARD,
                        PreloadKind.SECONDARY_REWARD -> AdFacade.cacheRewardAd(activity, placement, null)
                        PreloadKind.OPTIONAL_INTERSTITIAL -> AdFacade.cacheInterstitialAd(activity, placement, null)
                        PreloadKind.OPTIONAL_SPLASH -> AdFacade.cacheSplashAd(activity, placement, null)
                    }
                    true
                } catch (ignored: RuntimeException) {
                    false
                } catch (ignored: LinkageError) {
                    false
                }
                if (submitted) controller.reportEventOnce(index, 12, current, expectedGeneration)
            }
        }
        // Example: progress 1 with this stage submitted gives done 2; the run ends successful when
        // at least one stage was submitted.
        val done = if (submitted) progress + 1 else progress
        val next = index + 1
        if (next >= stages.size) {
            controller.finishAutoInit(expectedGeneration, done > 0)
        } else {
            // The next stage starts at retry 0 with the delay for its kind.
            controller.scheduleStage(
                reference, stages, budget, next, startWindow, limit, done, 0, expectedGeneration, false,
                controller.stageDelay(stages[next].kind, budget, next, 0),
            )
        }
    }
}
