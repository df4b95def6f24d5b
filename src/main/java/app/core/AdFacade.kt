/*
 * Routes every ad request from the app to one replaceable AdSdkAdapter held in delegate, so
 * callers can use this singleton whether or not a concrete SDK is bound. Each call reads delegate
 * afresh. When it is null, queries fall back to false, 0 or -1, and splash, banner and native
 * calls do nothing. Init and the interstitial and reward shows instead report a "-1" failure to
 * their callback. The mode 4 calls, which combine two rewards and an interstitial, are also gated
 * on supportsRewardRewardInterstitialBidding, which is false for a null delegate too. Single
 * reward and reward-plus-interstitial shows go through DeviceUtils3 rather than straight to the
 * delegate.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.garrilix.lib_ad_garrilix_interface.constans.AdType

object AdFacade : AdSdkAdapter {
    /**
     * Exposed as a plain static field for Java callers; whatever is assigned here receives every
     * forwarded call from then on.
     */
    @JvmField
    var delegate: AdSdkAdapter? = null

    /**
     * Returns -1 when bidding is unsupported, including when there is no delegate, and also when
     * the delegate does not implement Mode4GenerationSource; otherwise it returns the delegate's
     * current generation for the material. Unlike mode4GenerationFor, which falls back to 0, the
     * sentinel here is -1.
     */
    fun resolveMode4Generation(configurationMaterial: String): Long {
        if (delegate?.supportsRewardRewardInterstitialBidding() != true) return -1L
        return (delegate as? Mode4GenerationSource)?.currentMode4GenerationFor(configurationMaterial) ?: -1L
    }
    override fun init(application: Application, ads: MutableMap<String, String>?, initCallback: InitCallback?, appId: InitExtra?, debug: Boolean) {
        if (delegate != null) {
            // The delegate is always initialised with debug off.
            delegate!!.init(application,ads,initCallback,appId, false)
        } else {
            // Init failures are reported only through the callback, with code "-1"; a null
            // callback means the missing delegate goes unreported.
            initCallback?.onFail("-1", "广告SDK适配器未绑定")
        }
    }

    override fun isSDKInit(): Boolean = delegate?.isSDKInit() ?: false

    override fun supportsRewardRewardInterstitialBidding(): Boolean =
        delegate?.supportsRewardRewardInterstitialBidding() ?: false

    override fun preload(activity: android.app.Activity, requestInfos: List<AdConfigItem>) {
        delegate?.preload(activity, requestInfos)
    }

    override fun cacheRewardAd(activity: android.app.Activity, placementId: String, ad: Map<String, Any>?) {
        delegate?.cacheRewardAd(activity, placementId, ad)
    }

    override fun isRewardAdLoading(placementId: String): Boolean = delegate?.isRewardAdLoading(placementId) ?: false

    override fun hasRewardAdBackgroundWork(placementId: String): Boolean =
        delegate?.hasRewardAdBackgroundWork(placementId) ?: false

    override fun cacheInterstitialAd(activity: android.app.Activity, placementId: String, ad: Map<String, Any>?) {
        delegate?.cacheInterstitialAd(activity, placementId, ad)
    }

    override fun hasInterstitialAdBackgroundWork(placementId: String): Boolean =
        delegate?.hasInterstitialAdBackgroundWork(placementId) ?: false

    /**
     * Passes null instead of ad, so any ad map given here never reaches the delegate; the banner,
     * native and splash-page calls below do the same.
     */
    override fun cacheSplashAd(activity: android.app.Activity, placementId: String, ad: Map<String, Any>?) {
        delegate?.cacheSplashAd(activity, placementId, null)
    }

    override fun hasSplashAdBackgroundWork(placementId: String): Boolean =
        delegate?.hasSplashAdBackgroundWork(placementId) ?: false

    override fun showSplashAd(activity: android.app.Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        delegate?.showSplashAd(activity, placementId, adContainer, null, adShowListener)
    }

    override fun showBannerAd(activity: android.app.Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        delegate?.showBannerAd(activity, placementId, adContainer, null, adShowListener)
    }

    override fun showNativeAd(activity: android.app.Activity, placementId: String, adContainer: FrameLayout, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        delegate?.showNativeAd(activity, placementId, adContainer, null, adShowListener)
    }

    override fun showInterstitialAd(activity: android.app.Activity, placementId: String, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        // With no delegate, adShowListener must be a non-null InterstitialErrorCallback or the cast
        // throws.
        if (delegate != null){
            delegate!!.showInterstitialAd(activity, placementId, ad, adShowListener)
        } else {
            (adShowListener as InterstitialErrorCallback).onFailed(AdType.INTERFULL, "-1", "广告SDK适配器未绑定")
        }
    }

    override fun showRewardAd(activity: android.app.Activity, placementId: String, ad: Map<String, Any>?, adProviderCallback: AdProviderCallback?, nextCallback: AdProviderCallback?) {
        // Forwards the delegate itself to DeviceUtils3. ad must be a HashMap or null, and
        // adProviderCallback an AdProviderCallbackImpl or null, or the casts throw
        // ClassCastException. With no delegate, the callback must be a non-null
        // AdProviderCallbackImpl.
        if (delegate != null) {
            DeviceUtils3.showRewardAd(
                delegate!!,
                activity,
                placementId,
                ad as HashMap<String, Any>?,
                adProviderCallback as AdProviderCallbackImpl?
            )
        }else{
            (adProviderCallback as AdProviderCallbackImpl).onAdFailed(
                adType = AdType.REWARD,
                "-1",
                errorMsg = "广告SDK适配器未绑定",
            )
        }
    }

    override fun showRewardInterstitialAd(
        activity: android.app.Activity,
        rewardPlacementId: String,
        interstitialPlacementId: String,
        ad: Map<String, Any>?,
        adProviderCallback: AdProviderCallback?,
        nextCallback: AdProviderCallback?,
    ) {
        if (delegate != null) {
            // Same cast rules as showRewardAd; ad is not passed on to DeviceUtils3.
            DeviceUtils3.showRewardInterstitial(
                delegate!!,
                activity,
                rewardPlacementId,
                interstitialPlacementId,
                adProviderCallback as AdProviderCallbackImpl?,
            )
        } else {
            (adProviderCallback as AdProviderCallbackImpl).onAdFailed(
                adType = AdType.REWARD_INTERFULL,
                "-1",
                errorMsg = "广告SDK适配器未绑定",
            )
        }
    }

    override fun leaveMode4Generation(): Boolean {
        // Not gated on bidding support, unlike the other mode 4 calls; only a null delegate yields
        // false.
        return delegate?.leaveMode4Generation() ?: false
    }

    override fun cacheMode4InterstitialAd(
        activity: android.app.Activity,
        placementId: String,
        generation: Long,
        ad: Map<String, Any>?,
    ) {
        // The check is also false for a null delegate, so without a bidding-capable delegate the
        // cache request is dropped silently.
        if (delegate?.supportsRewardRewardInterstitialBidding() != true) return
        delegate?.cacheMode4InterstitialAd(activity, placementId, generation, ad)
    }

    override fun cacheMode4RewardAd(
        activity: android.app.Activity,
        placementId: String,
        generation: Long,
        ad: Map<String, Any>?,
    ) {
        if (delegate?.supportsRewardRewardInterstitialBidding() != true) return
        delegate?.cacheMode4RewardAd(activity, placementId, generation, ad)
    }

    override fun mode4ReadyMask(
        rewardPlacementId1: String,
        rewardPlacementId2: String,
        interstitialPlacementId: String,
        generation: Long,
        ad: Map<String, Any>?,
    ): Int {
        // Returns a mask of 0 whenever mode 4 is unavailable, so callers see nothing as ready.
        if (delegate?.supportsRewardRewardInterstitialBidding() != true) return 0
        return delegate?.mode4ReadyMask(
            rewardPlacementId1,
            rewardPlacementId2,
            interstitialPlacementId,
            generation,
            ad,
        ) ?: 0
    }

    override fun mode4GenerationFor(configurationMaterial: String): Long {
        if (delegate?.supportsRewardRewardInterstitialBidding() != true) return 0L
        return delegate?.mode4GenerationFor(configurationMaterial) ?: 0L
    }

    override fun showRewardRewardInterstitialAd(
        activity: android.app.Activity,
        rewardPlacementId1: String,
        rewardPlacementId2: String,
        interstitialPlacementId: String,
        ad: Map<String, Any>?,
        adProviderCallback: AdProviderCallback?,
        nextCallback: AdProviderCallback?,
    ) {
        // The session observer travels inside the ad map under the key "mode4_session_observer".
        // Any other value type there gives null, and then only the callback hears of failures.
        val sessionObserver = ad?.get("mode4_session_observer") as? SessionObserver
        if (delegate == null) {
            reportFailure(
                callback = adProviderCallback,
                sessionObserver = sessionObserver,
                code = "-1".toInt(),
                message = "广告SDK适配器未绑定",
            )
            return
        }
        // Both pre-checks end with a code -1 failure and return, so the delegate is never called
        // without bidding support.
        if (delegate?.supportsRewardRewardInterstitialBidding() != true) {
            reportFailure(
                callback = adProviderCallback,
                sessionObserver = sessionObserver,
                code = "-1".toInt(),
                message = "当前广告适配器不支持模式4",
            )
            return
        }
        // A RuntimeException or LinkageError thrown synchronously by the delegate becomes a code
        // -4 failure instead of reaching the caller; other Throwables still propagate.
        try {
            delegate?.showRewardRewardInterstitialAd(
                activity,
                rewardPlacementId1,
                rewardPlacementId2,
                interstitialPlacementId,
                ad,
                adProviderCallback,
                nextCallback,
            )
        } catch (_: RuntimeException) {
            reportFailure(
                callback = adProviderCallback,
                sessionObserver = sessionObserver,
                code = -4,
                message = "模式4广告内部异常",
            )
        } catch (_: LinkageError) {
            reportFailure(
                callback = adProviderCallback,
                sessionObserver = sessionObserver,
                code = -4,
                message = "模式4广告内部异常",
            )
        }
    }

    override fun showRewardRewardAd(
        activity: android.app.Activity,
        rewardPlacementId1: String,
        rewardPlacementId2: String,
        ad: Map<String, Any>?,
        adProviderCallback: AdProviderCallback?,
        nextCallback: AdProviderCallback?,
    ) {
        if (delegate != null){
            delegate!!.showRewardRewardAd(activity, rewardPlacementId1,rewardPlacementId2, ad, adProviderCallback,nextCallback)
        } else{
            (adProviderCallback as AdProviderCallbackImpl).onAdFailed(
                adType = AdType.REWARD_REWARD,
                errorCode = "-1",
                errorMsg = "广告SDK适配器未绑定",
            )
        }
    }

    /**
     * Notifies the callback and then the observer, each in its own try, so a throw from the first
     * does not stop the second. A callback that is not an AdProviderCallbackImpl makes the cast
     * throw ClassCastException, which is swallowed, leaving only the observer notified. The
     * callback is always told AdType.REWARD_REWARD, whichever show method failed.
     */
    @JvmStatic
    fun reportFailure(
        callback: AdProviderCallback?,
        sessionObserver: SessionObserver?,
        code: Int,
        message: String,
    ) {
        try {
            (callback as AdProviderCallbackImpl?)?.onAdFailed(
                adType = AdType.REWARD_REWARD,
                errorCode = code.toString(),
                errorMsg = message,
            )
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
        try {
            // The failure is always terminal.
            sessionObserver?.onFailure(
                code = code,
                errorMessage = message,
                terminal = true,
            )
        } catch (_: RuntimeException) {
        } catch (_: LinkageError) {
        }
    }

    override fun showSplashPageAd(activity: android.app.Activity, placementId: String, ad: Map<String, Any>?, adShowListener: AdShowListener?) {
        delegate?.showSplashPageAd(activity, placementId, null, adShowListener)
    }
}
