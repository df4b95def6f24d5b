package com.garrilix.common.ad.report

import android.app.Activity
import android.widget.FrameLayout
import app.core.AdCallback
import app.core.AdFacade
import app.core.AdScene
import app.core.AppExitManager
import app.core.InterstitialErrorCallback
import app.core.RewardAdController
import app.core.RewardStats
import app.core.Token
import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/**
 * Starts the reward, splash and mode-4 shows through AdFacade, with the session callback that
 * reports each show and hands its outcome to the caller's AdCallback.
 */
object ReportLauncher {
    fun launchReward(activity: Activity, scene: AdScene, placementId: String, callback: AdCallback?) {
        RewardStats.markType(AdType.REWARD)
        AdFacade.showRewardAd(
            activity,
            placementId,
            hashMapOf<String, Any>("userId" to AppExitManager.getInstance().getUid()),
            RewardAdController(callback, scene, placementId, arrayOf(placementId)),
            null,
        )
    }

    /**
     * The splash goes into the scene's container when its extra is a FrameLayout, else into a page
     * of its own. The facade drops a splash while no SDK adapter is bound, so that failure is
     * reported here.
     */
    fun launchSplash(activity: Activity, scene: AdScene, placementId: String, callback: AdCallback?) {
        if (AdFacade.delegate == null) {
            callback?.onFailure("-1", "广告SDK适配器未绑定", null)
            return
        }
        val listener = InterstitialErrorCallback(callback, scene, arrayOf(placementId))
        val container = scene.extra as? FrameLayout
        if (container != null) {
            AdFacade.showSplashAd(activity, placementId, container, null, listener)
        } else {
            AdFacade.showSplashPageAd(activity, placementId, null, listener)
        }
    }

    /** A "0" placement is one the plan left out; the generation and token go with the request. */
    fun launchMode4(
        activity: Activity,
        scene: AdScene,
        rewardId: String,
        rewardId2: String,
        interFullId: String,
        generation: Long,
        token: Token,
        callback: AdCallback?,
    ) {
        RewardStats.markType(AdType.REWARD_REWARD)
        val params = hashMapOf<String, Any>(
            "userId" to AppExitManager.getInstance().getUid(),
            "mode4_generation" to generation,
            "mode4_token" to token.sequence,
        )
        AdFacade.showRewardRewardInterstitialAd(
            activity,
            rewardId,
            rewardId2,
            interFullId,
            params,
            RewardAdController(callback, scene, "", arrayOf(rewardId, rewardId2, interFullId)),
            null,
        )
    }
}
