package app.core

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout

/**
 * What the app needs of an ad SDK: init, preloading into the SDK's caches, and showing each ad
 * kind, including the mode-4 bidding (two reward placements and an interstitial) of one generation.
 * AdFacade forwards to the bound adapter.
 */
interface AdSdkAdapter {
    fun init(application: Application, ads: MutableMap<String, String>?, initCallback: InitCallback?, appId: InitExtra?, debug: Boolean)

    fun isSDKInit(): Boolean

    fun supportsRewardRewardInterstitialBidding(): Boolean

    fun preload(activity: Activity, requestInfos: List<AdConfigItem>)

    fun cacheRewardAd(activity: Activity, placementId: String, ad: Map<String, Any>?)

    fun isRewardAdLoading(placementId: String): Boolean

    fun hasRewardAdBackgroundWork(placementId: String): Boolean

    fun cacheInterstitialAd(activity: Activity, placementId: String, ad: Map<String, Any>?)

    fun hasInterstitialAdBackgroundWork(placementId: String): Boolean

    fun cacheSplashAd(activity: Activity, placementId: String, ad: Map<String, Any>?)

    fun hasSplashAdBackgroundWork(placementId: String): Boolean

    fun showSplashAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?)

    fun showBannerAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?)

    fun showNativeAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?)

    fun showInterstitialAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adShowListener: AdShowListener?)

    fun showRewardAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?)

    fun showRewardInterstitialAd(
        activity: Activity,
        rewardPlacementId: String,
        interstitialPlacementId: String,
        ad: Map<String, Any>?,
        adProviderCallback: AdProviderCallback?,
        nextCallback: AdProviderCallback?,
    )

    /** Drops the current mode-4 generation; true when there was one. */
    fun leaveMode4Generation(): Boolean

    fun cacheMode4InterstitialAd(activity: Activity, placementId: String, generation: Long, ad: Map<String, Any>?)

    fun cacheMode4RewardAd(activity: Activity, placementId: String, generation: Long, ad: Map<String, Any>?)

    /** The Mode4WarmupStageKind bits of the placements ready for generation. */
    fun mode4ReadyMask(rewardPlacementId1: String, rewardPlacementId2: String, interstitialPlacementId: String, generation: Long, ad: Map<String, Any>?): Int

    /** The mode-4 generation of the placements named by configurationMaterial; 0 when none. */
    fun mode4GenerationFor(configurationMaterial: String): Long

    fun showRewardRewardInterstitialAd(
        activity: Activity,
        rewardPlacementId1: String,
        rewardPlacementId2: String,
        interstitialPlacementId: String,
        ad: Map<String, Any>?,
        adProviderCallback: AdProviderCallback?,
        nextCallback: AdProviderCallback?,
    )

    fun showRewardRewardAd(
        activity: Activity,
        rewardPlacementId1: String,
        rewardPlacementId2: String,
        ad: Map<String, Any>?,
        adProviderCallback: AdProviderCallback?,
        nextCallback: AdProviderCallback?,
    )

    /** A splash in a page of its own, without a container of the app's. */
    fun showSplashPageAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adShowListener: AdShowListener?)
}
