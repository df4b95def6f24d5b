/*
 * Wraps one full-screen video ad from TTAdSdk. loadAd resets the outcome guard, posts a timeout on
 * the main looper, builds an AdSlot and starts the SDK load; the outcome then reaches onAdLoaded
 * or failWith, and the timeout task calls failWith. The finished flag lets only the first outcome
 * of a load record state, cancel the timeout and hand the result once to adEventListener, which is
 * cleared before the call. showAd reuses the stored ad and reports show failures to callback
 * through notifyLoadFailed, which a separate failed flag guards. currentKey binds the instance to
 * a single AdRequestKey through acquireKey.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.wrapper.ad.exception.JlAdException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class FullScreenVideoAd(
    val codeId: String,
    private val adParams: Map<String, Any?>?,
    val preload: Boolean,
    val timeoutMs: Long,
    val config: AdConfig?
) : AdInfo() {

    /**
     * Main-looper handler, so the timeout runs on the main thread; loadAd posts it and both
     * outcome paths remove it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Claimed by whichever of onAdLoaded or failWith runs first after loadAd resets it. For
     * example, an SDK success that arrives after the timeout fired is dropped.
     */
    private val finished = AtomicBoolean(false)
    private val loading = AtomicBoolean(false)
    private val showing = AtomicBoolean(false)
    /**
     * Limits notifyLoadFailed to one report per showAd call; showAd clears it before each attempt.
     */
    private val failed = AtomicBoolean(false)
    private val pendingRequest = AtomicReference<Any?>(null)

    /** 当前 slot 持有的 RequestKey。 */
    private val currentKey = AtomicReference<AdRequestKey?>(null)

    /**
     * Receives show failures through onFail; it is not used on the load path.
     */
    internal var callback: FullScreenAdLoadCallback? = null

    // 加载超时任务
    private val timeoutTask = Runnable {
        // Goes through failWith, so it does nothing if the load already finished.
        failWith(JlAdException(-1, "插全屏广告加载超时"))
    }

    /**
     * Both listeners are created once with this instance and reused for every load and show.
     */
    private val interactionListener = FullScreenInteractionListener(this)
    private val loadListener = FullScreenLoadListener(this)

    init {
        // Seeds the base extras from the config's ad unit, or null when config is null.
        this.baseExtras = config?.adUnit
    }

    /**
     * Set only by a winning onAdLoaded and not cleared by a later loadAd; showAd, isReady,
     * toString and the ECPM getters read it.
     */
    internal var fullScreenAd: TTFullScreenVideoAd? = null

    internal val logTag = "JLAd-JlInterstitialFullAd-$codeId"

    /**
     * This ad type always reports an empty extras map.
     */
    override val extras: Map<String, Any?>
        get() = emptyMap()

    /**
     * Returns an empty string until an ad is stored; otherwise it returns one line each for the
     * best bid, the shown bid, the cache age and readiness.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        fullScreenAd?.let { fullScreenAd ->
            sb.append("AdName:" + fullScreenAd.mediationManager?.bestEcpm?.sdkName).append("\n")
            sb.append("预测的Ecpm：" + fullScreenAd.mediationManager?.bestEcpm?.ecpm)
                .append("\n")
            sb.append("bestRequestId：" + fullScreenAd.mediationManager?.bestEcpm?.requestId)
                .append("\n")
            sb.append("展示的Ecpm：" + fullScreenAd.mediationManager?.showEcpm?.ecpm)
                .append("\n")
            sb.append("展示的requestId：" + fullScreenAd.mediationManager?.showEcpm?.requestId)
                .append("\n")
            sb.append("channel：" + fullScreenAd.mediationManager?.showEcpm?.channel)
                .append("\n")
            sb.append("subChannel：" + fullScreenAd.mediationManager?.showEcpm?.subChannel)
                .append("\n")
            sb.append("ritType：" + fullScreenAd.mediationManager?.showEcpm?.ritType)
                .append("\n")
            // Age uses the same elapsedRealtime clock as loadedAtMillis, e.g. an ad loaded 90 s
            // ago gives formatDuration(90000).
            sb.append("缓存时长：" + AdInfo.formatDuration(SystemClock.elapsedRealtime() - loadedAtMillis))
                .append("\n")
            sb.append("isReady()：" + isReady()).append("\n")
        }
        return sb.toString()
    }

    fun setCallback(callback: FullScreenAdLoadCallback?) {
        this.callback = callback
    }

    // 加载成功回调：ad 为空视为加载失败
    internal fun onAdLoaded(ad: TTFullScreenVideoAd?) {
        // A null ad goes through failWith, so it also consumes the finished flag and cancels the
        // timeout.
        if (ad == null) {
            failWith(JlAdException(-1, "插全屏缓存对象为空"))
        } else if (finished.compareAndSet(false, true)) {
            fullScreenAd = ad
            handler.removeCallbacks(timeoutTask)
            // 2: 已加载
            state = 2
            loadedAtMillis = SystemClock.elapsedRealtime()
            // The listener is read and cleared before it is called, so one registration is
            // notified at most once, even across several loads.
            val listener = adEventListener
            adEventListener = null
            if (listener != null) {
                try {
                    listener.onAdLoaded()
                } catch (e: RuntimeException) {
                    // 回调异常不影响加载状态
                } catch (e: LinkageError) {
                    // 回调异常不影响加载状态
                }
            }
        }
    }

    // 展示失败，只通知一次
    internal fun notifyLoadFailed(code: Int, message: String) {
        // Repeat calls return at once until showAd resets the flag.
        if (!failed.compareAndSet(false, true)) {
            return
        }
        // -2: 展示失败
        state = -2
        pendingRequest.set(null)
        try {
            callback?.onFail(code, message)
        } catch (e: RuntimeException) {
            // 回调异常不影响展示状态
        } catch (e: LinkageError) {
            // 回调异常不影响展示状态
        }
    }

    /**
     * Returns the key bound by acquireKey, or null while none is bound.
     */
    fun requestKey(): AdRequestKey? = currentKey.get()

    // 加载失败，只通知一次
    internal fun failWith(e: JlAdException) {
        // Returns early once this load has an outcome, so the timeout and a late SDK error cannot
        // both report.
        if (!finished.compareAndSet(false, true)) {
            return
        }
        handler.removeCallbacks(timeoutTask)
        // -1: 加载失败
        state = -1
        pendingRequest.set(null)
        val listener = adEventListener
        adEventListener = null
        if (listener != null) {
            try {
                listener.onAdFailed(e)
            } catch (e1: RuntimeException) {
                // 回调异常不影响加载状态
            } catch (e1: LinkageError) {
                // 回调异常不影响加载状态
            }
        }
    }

    /**
     * Returns false with no side effects while state is 1. It returns false after reporting
     * through failWith if the timeout cannot be posted or the SDK call throws; true only means the
     * request was issued.
     */
    fun loadAd(context: Context): Boolean {
        if (state == 1) {
            return false
        }
        // 1: 加载中
        state = 1
        // Re-arms the one-shot outcome guard; without it, a second load could never report a
        // result.
        finished.set(false)
        loading.set(false)
        // Drops any timeout left from an earlier load before posting a fresh one.
        handler.removeCallbacks(timeoutTask)
        // postDelayed returns false when the main looper is quitting, and that is reported as a
        // load failure.
        val timeoutScheduled = try {
            handler.postDelayed(timeoutTask, timeoutMs)
        } catch (re: RuntimeException) {
            false
        } catch (le: LinkageError) {
            false
        }
        if (!timeoutScheduled) {
            failWith(
                JlAdException(
                    -1,
                    "插全屏广告加载超时任务调度失败"
                )
            )
            return false
        }
        try {
            // userId is used only when the map value is a String; otherwise null is passed.
            val userId = adParams?.get("userId") as? String

            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(userId)
                .setAdLoadType(if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .setImageAcceptedSize(600, 600)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("gdt", "gdt custom data")
                        .setMuted(false)
                        .setVolume(0.5f)
                        .setBidNotify(true)
                        .build()
                )
                .build()
            // The result arrives later through loadListener; only a synchronous throw is handled
            // here, via failWith with the cause attached.
            TTAdSdk.getAdManager().createAdNative(context)
                .loadFullScreenVideoAd(slot, loadListener)
            return true
        } catch (e: RuntimeException) {
            failWith(
                JlAdException(-1, e.message ?: "插全屏广告加载异常").apply { initCause(e) }
            )
            return false
        } catch (e: LinkageError) {
            failWith(
                JlAdException(-1, e.message ?: "插全屏广告加载异常").apply { initCause(e) }
            )
            return false
        }
    }

    /**
     * Clears the failed flag so this attempt can report its own failure, then shows the stored ad.
     * It returns false when no ad is stored or the SDK throws.
     */
    fun showAd(
        activity: Activity,
        forGroMore: Boolean
    ): Boolean {
        showing.set(false)
        failed.set(false)
        val fullScreenAd = fullScreenAd
        if (fullScreenAd == null) {
            // With forGroMore the code is -3 and the message fixed; otherwise it is -1 with a
            // null-ad message.
            notifyLoadFailed(
                if (forGroMore) -3 else -1,
                if (forGroMore) "模式4广告展示异常" else "插全屏广告对象为空"
            )
            return false
        }
        try {
            // Attaches the interaction listener before every show so that events from this display
            // reach this instance.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener)
            fullScreenAd.showFullScreenVideoAd(activity)
            return true
        } catch (e: RuntimeException) {
            // In forGroMore mode the exception text is replaced by the fixed message.
            notifyLoadFailed(
                if (forGroMore) -3 else -1,
                if (forGroMore) "模式4广告展示异常" else e.message ?: "插全屏广告展示异常"
            )
            return false
        } catch (e: LinkageError) {
            notifyLoadFailed(
                if (forGroMore) -3 else -1,
                if (forGroMore) "模式4广告展示异常" else e.message ?: "插全屏广告展示异常"
            )
            return false
        }
    }

    // 是否已有缓存
    fun isReady(): Boolean = fullScreenAd?.mediationManager?.isReady() ?: false

    /**
     * Both ECPM getters return null until an ad has been stored or when the mediation manager is
     * null.
     */
    override fun getBestEcpm(): MediationAdEcpmInfo? = fullScreenAd?.mediationManager?.bestEcpm

    override fun getShowEcpm(): MediationAdEcpmInfo? = fullScreenAd?.mediationManager?.showEcpm

    /**
     * Binds the first key offered. The same key again (by equals) returns true, and a different
     * key while one is held returns false. The CAS lets only one of two callers racing from null
     * win.
     */
    fun acquireKey(key: AdRequestKey): Boolean {
        val current = currentKey.get()
        return when {
            current == key -> true
            current == null -> currentKey.compareAndSet(null, key)

            else -> false
        }
    }

    companion object
}
