/*
 * Implements the ad-adapter contract over the ad SDK using process-wide maps. cache holds
 * full-screen videos per placement, splashes one loaded splash per placement, mode4 videos keyed
 * "generation:placement", and generations the number given to each slot key. Show calls take a
 * cached ad out of its map before using it. whenLoaded gathers several loads before a pick is
 * made. Show events become the caller's listener calls, each with an ecpm built from the ad's show
 * or best ecpm.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.gromore.adapter.ConvertEcpm
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import com.garrilix.wrapper.ad.bidding.rri.Mode4CandidateBatch
import com.garrilix.wrapper.ad.bidding.rri.Mode4CandidateKind
import com.garrilix.wrapper.ad.bidding.rri.RRIBiddingAd
import com.garrilix.wrapper.ad.exception.JlAdException
import core.CandidateLeasePool
import core.CandidateOwnerImpl
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's AdSdkAdapter over the GroMore SDK: interstitial and reward videos through
 * FullScreenVideoAd (cached per placement, else loaded at show time), feeds through FeedAdLoader,
 * splashes cached per placement, else loaded at show time. Mode 4 bids the videos of one generation
 * (cached per generation and placement) through a Mode4CandidateBatch and shows the pick as an
 * RRIBiddingAd; the videos not picked go back to the cache.
 */
object GroMoreAdapter : AdSdkAdapter, Mode4GenerationSource {
    /**
     * Becomes true on the first init call and stays true; isSDKInit returns it.
     */
    private var initialized = false
    /**
     * Full-screen videos, reward and interstitial alike, keyed by placement id; a show removes its
     * entry.
     */
    private val cache = ConcurrentHashMap<String, FullScreenVideoAd>()
    /**
     * One loaded splash per placement, replaced by each later load and removed when shown.
     */
    private val splashes = ConcurrentHashMap<String, CSJSplashAd>()
    /**
     * Keyed "generation:placement", so the same placement in two generations gets separate ads;
     * leaveMode4Generation empties it.
     */
    private val mode4 = ConcurrentHashMap<String, FullScreenVideoAd>()
    /**
     * Generation number given to each slot key; once set it does not change.
     */
    private val generations = ConcurrentHashMap<String, Long>()
    /**
     * Last generation handed out; incrementAndGet makes the first one 1 and keeps numbers unique
     * across threads.
     */
    private val lastGeneration = AtomicLong()

    /**
     * Marks the adapter initialized and reports success right away, without any SDK call here.
     */
    override fun init(application: Application, ads: MutableMap<String, String>?, initCallback: InitCallback?, appId: InitExtra?, debug: Boolean) {
        initialized = true
        initCallback?.onSuccess()
    }

    override fun isSDKInit(): Boolean = initialized

    override fun supportsRewardRewardInterstitialBidding(): Boolean = true

    override fun preload(activity: Activity, requestInfos: List<AdConfigItem>) {
        // Each config item starts a cache load for its placement, with no extra ad parameters.
        requestInfos.forEach { cacheRewardAd(activity, it.placementId, null) }
    }

    override fun cacheRewardAd(activity: Activity, placementId: String, ad: Map<String, Any>?) {
        // getOrPut keeps one video per placement, and loadAd runs only when that video is not
        // ready, so a call while it is ready does nothing.
        cache.getOrPut(placementId) { FullScreenVideoAd(placementId, ad, true, 10_000L, null) }.takeIf { !it.isReady() }?.loadAd(activity)
    }

    /**
     * State 1 of the cached video counts as loading; no cached video gives false.
     */
    override fun isRewardAdLoading(placementId: String): Boolean = cache[placementId]?.state == 1

    override fun hasRewardAdBackgroundWork(placementId: String): Boolean = isRewardAdLoading(placementId)

    /**
     * Interstitials share the reward cache and its placement keys.
     */
    override fun cacheInterstitialAd(activity: Activity, placementId: String, ad: Map<String, Any>?) = cacheRewardAd(activity, placementId, ad)

    override fun hasInterstitialAdBackgroundWork(placementId: String): Boolean = isRewardAdLoading(placementId)

    /** Loads a splash and keeps it for the next splash show of placementId. */
    override fun cacheSplashAd(activity: Activity, placementId: String, ad: Map<String, Any>?) {
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(AdSlot.Builder().setCodeId(placementId).build(), object : TTAdNative.SplashAdListener {
            // Load errors are dropped; a later showSplashAd then loads afresh.
            override fun onError(code: Int, message: String) {}
            override fun onSplashAdLoad(splash: CSJSplashAd) { splashes[placementId] = splash }
        })
    }

    override fun hasSplashAdBackgroundWork(placementId: String): Boolean = false

    /** Shows the splash cached for placementId, else loads one. */
    override fun showSplashAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        val listener = object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) { adShowListener?.onFailed(AdType.SPLASH, code.toString(), message) }
            override fun onSplashAdLoad(splash: CSJSplashAd) {
                splash.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) { adShowListener?.onShow(AdType.SPLASH, ecpmOf(ad.ecpmInfo)) }
                    override fun onSplashAdClose(ad: CSJSplashAd) { adShowListener?.onClosed(AdType.SPLASH, ecpmOf(ad.ecpmInfo)) }
                })
                splash.showSplashView(adContainer)
            }
        }
        // A cached splash is taken out and handed straight to the listener's load handler, so it
        // gets show and close events and is shown in the container. Without one, a new load
        // reaches the same handler.
        splashes.remove(placementId)?.let(listener::onSplashAdLoad) ?: TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(AdSlot.Builder().setCodeId(placementId).build(), listener)
    }

    override fun showBannerAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?) =
        showNativeAd(activity, placementId, adContainer, ad, adShowListener)

    override fun showNativeAd(activity: Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        // A fresh source per call, so each native show loads its own ads. Only show and fail reach
        // the caller, as FEED events; show carries no ecpm.
        val source = FeedAdSource<AdHostListener>(placementId)
        source.request = FeedAdRequest(activity, object : AdHostListener {
            override fun onAdClick(ad: AdHost) {}
            override fun onAdShow(ad: AdHost) { adShowListener?.onShow(AdType.FEED, null) }
            override fun onFail(code: Int, msg: String) { adShowListener?.onFailed(AdType.FEED, code.toString(), msg) }
            override fun onRenderSuccess(ad: AdHost) {}
        }, adContainer)
        // The accepted image width is the container's current width, with height 0.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFeedAd(AdSlot.Builder().setCodeId(placementId).setImageAcceptedSize(adContainer.width, 0).build(), FeedAdLoader(source))
    }

    override fun showInterstitialAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        // The callback is built after play chooses the video, so its events report that video's
        // ecpm.
        play(activity, placementId, ad) { video -> object : FullScreenAdLoadCallback {
            override fun onShow() { adShowListener?.onShow(AdType.INTERFULL, ecpmOf(video)) }
            override fun onClick() {}
            override fun onVideoComplete() {}
            override fun onClose() { adShowListener?.onClosed(AdType.INTERFULL, ecpmOf(video)) }
            override fun onFail(code: Int, message: String) { adShowListener?.onFailed(AdType.INTERFULL, code.toString(), message) }
        } }
    }

    /** The reward is verified when the video plays to its end. */
    override fun showRewardAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) =
        playReward(activity, placementId, ad, AdType.REWARD, adProviderCallback)

    /**
     * Plays the reward placement with the REWARD_INTERFULL event type; the interstitial placement
     * is not consulted.
     */
    override fun showRewardInterstitialAd(activity: Activity, rewardPlacementId: String, interstitialPlacementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) =
        playReward(activity, rewardPlacementId, ad, AdType.REWARD_INTERFULL, adProviderCallback)

    /** Drops the mode-4 videos cached so far; true when there were some. */
    override fun leaveMode4Generation(): Boolean = mode4.isNotEmpty().also { mode4.clear() }

    /**
     * Mode-4 interstitials share the reward loader and the mode4 cache.
     */
    override fun cacheMode4InterstitialAd(activity: Activity, placementId: String, generation: Long, ad: Map<String, Any>?) =
        cacheMode4RewardAd(activity, placementId, generation, ad)

    override fun cacheMode4RewardAd(activity: Activity, placementId: String, generation: Long, ad: Map<String, Any>?) {
        // Same as cacheRewardAd but keyed by generation as well: generation 3 and placement "p"
        // give the key "3:p".
        mode4.getOrPut("$generation:$placementId") { FullScreenVideoAd(placementId, ad, true, 10_000L, null) }.takeIf { !it.isReady() }?.loadAd(activity)
    }

    /** Bits 1, 2 and 4 for the ready videos of the two rewards and the interstitial. */
    override fun mode4ReadyMask(rewardPlacementId1: String, rewardPlacementId2: String, interstitialPlacementId: String, generation: Long, ad: Map<String, Any>?): Int =
        listOf(rewardPlacementId1, rewardPlacementId2, interstitialPlacementId).withIndex()
            .sumOf { (bit, id) -> if (mode4["$generation:$id"]?.isReady() == true) 1 shl bit else 0 }

    /** Each placement key gets its generation once, counted up from 1. */
    override fun currentMode4GenerationFor(slotKey: String): Long = generations.getOrPut(slotKey) { lastGeneration.incrementAndGet() }

    /**
     * A configuration string is treated as a slot key, so both share one generation map.
     */
    override fun mode4GenerationFor(configurationMaterial: String): Long = currentMode4GenerationFor(configurationMaterial)

    /** A "0" placement is left out; no usable pick fails with -1, as the winner wrapper would. */
    override fun showRewardRewardInterstitialAd(activity: Activity, rewardPlacementId1: String, rewardPlacementId2: String, interstitialPlacementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) {
        // A missing or non-Long "mode4_generation" falls back to generation 0.
        val generation = ad?.get("mode4_generation") as? Long ?: 0L
        // Maps each placement to its role and drops "0" ids. Two equal ids collapse into one
        // entry, and the later role wins.
        val kinds = mapOf(rewardPlacementId1 to Mode4CandidateKind.REWARD_PRIMARY, rewardPlacementId2 to Mode4CandidateKind.REWARD_SECONDARY, interstitialPlacementId to Mode4CandidateKind.INTERFULL).filterKeys { it != "0" }
        // This generation's cached videos are taken out of mode4; missing ones are created fresh.
        val videos = kinds.keys.associateWith { mode4.remove("$generation:$it") ?: FullScreenVideoAd(it, ad, false, 10_000L, null) }
        // The bid starts only once every video has loaded or failed. With no placements left,
        // whenLoaded never calls back.
        whenLoaded(activity, videos.values) {
            val pool = CandidateLeasePool()
            // Each candidate gets a snapshot (role, readiness, generation, price as BigDecimal)
            // and a lease keyed by its placement, all in one shared pool.
            val batch = Mode4CandidateBatch(videos.map { (id, video) ->
                CandidateOwnerImpl(CandidateSnapshot(video, kinds[id], video.isReady(), generation, video.price.toBigDecimal()), CandidateLease(video, AdRequestKey("mode4", id), generation), pool)
            })
            // A null owner or an unusable snapshot means there is nothing to show.
            val owner = batch.selectNextOwner() as CandidateOwnerImpl?
            if (owner == null || !owner.isSnapshotUsable()) {
                (adProviderCallback as? RewardAdController)?.onAdFailed(AdType.REWARD_REWARD, "-1", "模式4暂无可展示广告")
                return@whenLoaded
            }
            batch.closeExcluding(owner)
            // The candidates not picked give their leases back and return to the generation's cache.
            batch.candidates.forEach { (it as CandidateOwnerImpl).takeIf { o -> o !== owner && o.isSnapshotUsable() }?.run { release(); mode4["$generation:${lease.descriptor.reuseDomain}"] = lease.payload as FullScreenVideoAd } }
            // The winner's snapshot holds the video itself, so its reward events are attached
            // before it is bound to the wrapper.
            val video = owner.snapshot.value as FullScreenVideoAd
            video.setCallback(rewardEvents(video, AdType.REWARD_REWARD, adProviderCallback))
            // The wrapper gets the generation and all three ids; its three predicates always
            // return true.
            val winner = RRIBiddingAd(generation, rewardPlacementId1, rewardPlacementId2, interstitialPlacementId, ad, null, null, { true }, { true }, { true })
            winner.bindingSlot.bind(video, owner.snapshot)
            winner.show(activity)
        }
    }

    /** Both placements load; the one with the higher ecpm is shown. */
    override fun showRewardRewardAd(activity: Activity, rewardPlacementId1: String, rewardPlacementId2: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) {
        // Cached videos are taken out and missing ones created, then both load together.
        val videos = listOf(rewardPlacementId1, rewardPlacementId2).map { cache.remove(it) ?: FullScreenVideoAd(it, ad, false, 10_000L, null) }
        whenLoaded(activity, videos) {
            // The highest-priced ready video wins. It is put back into the cache, so play takes it
            // from there and shows it at once. For example, with prices 120 and 80 the first is
            // shown. If neither is ready, a RewardAdController gets code -1.
            videos.filter { it.isReady() }.maxByOrNull { it.price }?.let { playReward(activity, it.codeId, ad, AdType.REWARD_REWARD, adProviderCallback, it) }
                ?: (adProviderCallback as? RewardAdController)?.onAdFailed(AdType.REWARD_REWARD, "-1", "双激励广告加载失败")
        }
    }

    /** The splash goes into a page laid over the activity's content, removed again when the ad ends. */
    override fun showSplashPageAd(activity: Activity, placementId: String, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        // The page fills the activity and is added on top of its content view.
        val page = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        showSplashAd(activity, placementId, page, ad, object : AdShowListener {
            override fun onShow(adType: AdType, ecpmInfo: EcpmInfo?) { adShowListener?.onShow(adType, ecpmInfo) }
            // Close and fail both remove the page from its parent before telling the caller.
            override fun onClosed(adType: AdType, ecpmInfo: EcpmInfo?) { (page.parent as ViewGroup).removeView(page); adShowListener?.onClosed(adType, ecpmInfo) }
            override fun onFailed(adType: AdType, errorCode: String, errorMsg: String) { (page.parent as ViewGroup).removeView(page); adShowListener?.onFailed(adType, errorCode, errorMsg) }
        })
    }

    /** Runs then once each of videos is ready or has ended its load. */
    private fun whenLoaded(activity: Activity, videos: Collection<FullScreenVideoAd>, then: () -> Unit) {
        // Counts the videos still to settle. Each ready video, or each load that ends, counts it
        // down once, and the last one runs then.
        var pending = videos.size
        val settle = { if (--pending == 0) then() }
        for (video in videos) {
            if (video.isReady()) settle() else {
                // Setting adEventListener replaces whatever listener the video had before.
                video.adEventListener = object : AdLoadListener {
                    override fun run() { settle() }
                    override fun onFailed(jlAdException: JlAdException) { settle() }
                }
                video.loadAd(activity)
            }
        }
    }

    /**
     * A video passed in as loaded goes into the cache, so play takes it from there.
     */
    private fun playReward(activity: Activity, placementId: String, ad: Map<String, Any>?, adType: AdType, callback: AdProviderCallback?, loaded: FullScreenVideoAd? = null) {
        if (loaded != null) cache[placementId] = loaded
        play(activity, placementId, ad) { video -> rewardEvents(video, adType, callback) }
    }

    /** The reward is verified when the video plays to its end. */
    private fun rewardEvents(video: FullScreenVideoAd, adType: AdType, callback: AdProviderCallback?): FullScreenAdLoadCallback {
        // Only a RewardAdController gets reward, close and fail events; any other callback gets
        // just onAdShow.
        val controller = callback as? RewardAdController
        return object : FullScreenAdLoadCallback {
            override fun onShow() { callback?.onAdShow(adType, ecpmOf(video)) }
            override fun onClick() {}
            override fun onVideoComplete() { controller?.onRewardVerify(adType, ecpmOf(video)) }
            override fun onClose() { controller?.onAdClosed(adType, ecpmOf(video)) }
            override fun onFail(code: Int, message: String) { controller?.onAdFailed(adType, code.toString(), message) }
        }
    }

    /** Shows the cached ad of placementId when ready, else loads one and shows it once loaded. */
    private fun play(activity: Activity, placementId: String, ad: Map<String, Any>?, events: (FullScreenVideoAd) -> FullScreenAdLoadCallback) {
        // A cached video that is not ready is dropped and replaced by a fresh one.
        val video = cache.remove(placementId)?.takeIf { it.isReady() } ?: FullScreenVideoAd(placementId, ad, false, 10_000L, null)
        // Events are set before the show or load starts, so the first events already reach them.
        video.setCallback(events(video))
        if (video.isReady()) {
            video.showAd(activity, false)
            return
        }
        // When not ready, the video is shown once it loads; a load error goes to video.callback as
        // a fail event.
        video.adEventListener = object : AdLoadListener {
            override fun run() { video.showAd(activity, false) }
            override fun onFailed(jlAdException: JlAdException) { video.callback?.onFail(jlAdException.code, jlAdException.msg) }
        }
        video.loadAd(activity)
    }

    /**
     * Prefers the ecpm of the showing ad and falls back to the best ecpm when that is null.
     */
    private fun ecpmOf(video: FullScreenVideoAd): ConvertEcpm = ecpmOf(video.getShowEcpm() ?: video.getBestEcpm())

    private fun ecpmOf(info: MediationAdEcpmInfo?): ConvertEcpm {
        // requestId fills two of the fields; a null info gives all-null fields.
        return ConvertEcpm(info?.ecpm, info?.slotId, info?.requestId, info?.sdkName, info?.requestId, null)
    }
}
