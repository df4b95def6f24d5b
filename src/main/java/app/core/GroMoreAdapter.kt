package app.core

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.gromore.adapter.ConvertEcpm
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import com.garrilix.wrapper.ad.exception.JlAdException
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's AdSdkAdapter over the GroMore SDK: interstitial and reward videos through
 * FullScreenVideoAd (cached per placement, else loaded at show time), feeds through FeedAdLoader.
 * Mode-4 bidding is not supported, and the splash has no ad of this SDK.
 */
object GroMoreAdapter : AdSdkAdapter {
    private var initialized = false
    private val cache = ConcurrentHashMap<String, FullScreenVideoAd>()

    override fun init(application: Application, ads: MutableMap<String, String>?, initCallback: InitCallback?, appId: InitExtra?, debug: Boolean) {
        initialized = true
        initCallback?.onSuccess()
    }

    override fun isSDKInit(): Boolean = initialized

    override fun supportsRewardRewardInterstitialBidding(): Boolean = false

    override fun preload(activity: Activity, requestInfos: List<AdConfigItem>) {
        requestInfos.forEach { cacheRewardAd(activity, it.placementId, null) }
    }

    override fun cacheRewardAd(activity: Activity, placementId: String, ad: Map<String, Any>?) {
        cache.getOrPut(placementId) { FullScreenVideoAd(placementId, ad, true, 10_000L, null) }.takeIf { !it.isReady() }?.loadAd(activity)
    }

    override fun isRewardAdLoading(placementId: String): Boolean = cache[placementId]?.state == 1

    override fun hasRewardAdBackgroundWork(placementId: String): Boolean = isRewardAdLoading(placementId)

    override fun cacheInterstitialAd(activity: Activity, placementId: String, ad: Map<String, Any>?) = cacheRewardAd(activity, placementId, ad)

    override fun hasInterstitialAdBackgroundWork(placementId: String): Boolean = isRewardAdLoading(placementId)

    override fun cacheSplashAd(activity: Activity, placementId: String, ad: Map<String, Any>?) {}

    override fun hasSplashAdBackgroundWork(placementId: String): Boolean = false

    override fun showSplashAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adListener2: AdListener2?) {}

    override fun showBannerAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adListener2: AdListener2?) =
        showNativeAd(activity, placementId, adContainer, ad, adListener2)

    override fun showNativeAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adListener2: AdListener2?) {
        val source = FeedAdSource<AdHostListener>(placementId)
        source.request = FeedAdRequest(activity, object : AdHostListener {
            override fun onAdClick(ad: AdHost) {}
            override fun onAdShow(ad: AdHost) { adListener2?.onShow(AdType.FEED, null) }
            override fun onFail(code: Int, msg: String) { adListener2?.onFailed(AdType.FEED, code.toString(), msg) }
            override fun onRenderSuccess(ad: AdHost) {}
        }, adContainer)
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFeedAd(AdSlot.Builder().setCodeId(placementId).setImageAcceptedSize(adContainer.width, 0).build(), FeedAdLoader(source))
    }

    override fun showInterstitialAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adListener2: AdListener2?) {
        play(activity, placementId, ad) { video -> object : FullScreenAdLoadCallback {
            override fun onShow() { adListener2?.onShow(AdType.INTERFULL, ecpmOf(video)) }
            override fun onClick() {}
            override fun onVideoComplete() {}
            override fun onClose() { adListener2?.onClosed(AdType.INTERFULL, ecpmOf(video)) }
            override fun onFail(code: Int, message: String) { adListener2?.onFailed(AdType.INTERFULL, code.toString(), message) }
        } }
    }

    /** The reward is verified when the video plays to its end. */
    override fun showRewardAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) =
        playReward(activity, placementId, ad, AdType.REWARD, adProviderCallback)

    override fun showRewardInterstitialAd(activity: Activity, rewardPlacementId: String, interstitialPlacementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) =
        playReward(activity, rewardPlacementId, ad, AdType.REWARD_INTERFULL, adProviderCallback)

    override fun leaveMode4Generation(): Boolean = false

    override fun cacheMode4InterstitialAd(activity: Activity, placementId: String, generation: Long, ad: Map<String, Any>?) {}

    override fun cacheMode4RewardAd(activity: Activity, placementId: String, generation: Long, ad: Map<String, Any>?) {}

    override fun mode4ReadyMask(rewardPlacementId1: String, rewardPlacementId2: String, interstitialPlacementId: String, generation: Long, ad: Map<String, Any>?): Int = 0

    override fun mode4GenerationFor(configurationMaterial: String): Long = 0L

    override fun showRewardRewardInterstitialAd(activity: Activity, rewardPlacementId1: String, rewardPlacementId2: String, interstitialPlacementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) {}

    /** Both placements load; the one with the higher ecpm is shown. */
    override fun showRewardRewardAd(activity: Activity, rewardPlacementId1: String, rewardPlacementId2: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) {
        val videos = listOf(rewardPlacementId1, rewardPlacementId2).map { cache.remove(it) ?: FullScreenVideoAd(it, ad, false, 10_000L, null) }
        var pending = videos.size
        val settle = {
            if (--pending == 0) videos.filter { it.isReady() }.maxByOrNull { it.price }?.let { playReward(activity, it.codeId, ad, AdType.REWARD_REWARD, adProviderCallback, it) }
                ?: (adProviderCallback as? RewardAdController)?.onAdFailed(AdType.REWARD_REWARD, "-1", "双激励广告加载失败")
        }
        for (video in videos) {
            if (video.isReady()) settle() else {
                video.adEventListener = object : AdLoadListener {
                    override fun run() { settle() }
                    override fun onFailed(jlAdException: JlAdException) { settle() }
                }
                video.loadAd(activity)
            }
        }
    }

    override fun showSplashPageAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adListener2: AdListener2?) {}

    private fun playReward(activity: Activity, placementId: String, ad: Map<String, Any>?, adType: AdType, callback: AdProviderCallback?, loaded: FullScreenVideoAd? = null) {
        val controller = callback as? RewardAdController
        if (loaded != null) cache[placementId] = loaded
        play(activity, placementId, ad) { video -> object : FullScreenAdLoadCallback {
            override fun onShow() { callback?.onAdShow(adType, ecpmOf(video)) }
            override fun onClick() {}
            override fun onVideoComplete() { controller?.onRewardVerify(adType, ecpmOf(video)) }
            override fun onClose() { controller?.onAdClosed(adType, ecpmOf(video)) }
            override fun onFail(code: Int, message: String) { controller?.onAdFailed(adType, code.toString(), message) }
        } }
    }

    /** Shows the cached ad of placementId when ready, else loads one and shows it once loaded. */
    private fun play(activity: Activity, placementId: String, ad: Map<String, Any>?, events: (FullScreenVideoAd) -> FullScreenAdLoadCallback) {
        val video = cache.remove(placementId)?.takeIf { it.isReady() } ?: FullScreenVideoAd(placementId, ad, false, 10_000L, null)
        video.setCallback(events(video))
        if (video.isReady()) {
            video.showAd(activity, false)
            return
        }
        video.adEventListener = object : AdLoadListener {
            override fun run() { video.showAd(activity, false) }
            override fun onFailed(jlAdException: JlAdException) { video.callback?.onFail(jlAdException.code, jlAdException.msg) }
        }
        video.loadAd(activity)
    }

    private fun ecpmOf(video: FullScreenVideoAd): ConvertEcpm {
        val info = video.getShowEcpm() ?: video.getBestEcpm()
        return ConvertEcpm(info?.ecpm, info?.slotId, info?.requestId, info?.sdkName, info?.requestId, null)
    }
}
