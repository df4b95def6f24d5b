/*
 * Wraps the mode-4 winner as an AdInfo whose price and ECPM fields read through whatever ad is
 * currently bound in bindingSlot. show runs at most once per instance. It takes the application
 * context, registers ShowLifecycleCallbacks on the Application, and checks the activity is still
 * alive. It then launches a coroutine on the main dispatcher that waits for the bound ad, shows it
 * through bindingSlot.awaitAndShow, and maps failure outcomes to negative codes on failCallback.
 * tryShowInterstitial starts a single interstitial load through InterstitialAdManager, and only
 * after show has stored the context.
 */
package com.garrilix.wrapper.ad.bidding.rri

import android.app.Activity
import android.app.Application
import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.wrapper.ad.interstitialfull.InterstitialAdManager
import app.core.AdInfo
import core.BindingSlot
import core.CallbackRegistration
import core.DestroyState
import app.core.FullScreenVideoAd
import core.InterFullParams
import app.core.Marker2
import app.core.SessionObserver
import core.ShowLifecycleCallbacks
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 模式4赢家封装。
 */
class RRIBiddingAd internal constructor(
    private val requestId: Long,
    private val rewardPlacementId1: String,
    private val rewardPlacementId2: String,
    private val interFullPlacementId: String,
    private val interFullExtras: Map<String, Any>?,
    private val adListener: Marker2?,
    private val sessionObserver: SessionObserver?,
    private val commitShowSessionGuard: () -> Boolean,
    private val isRequestCurrent: () -> Boolean,
    private val isCacheGenerationCurrent: () -> Boolean
) : AdInfo() {

    /** 展示run once标记。 */
    private val showStarted = AtomicBoolean(false)

    /**
     * Set only by tryShowInterstitial and never cleared, so at most one interstitial load starts
     * per instance.
     */
    private val showInProgress = AtomicBoolean(false)

    /** 赢家销毁状态。 */
    private val destroyState = DestroyState()

    /** 赢家绑定槽。 */
    internal val bindingSlot = BindingSlot<AdInfo>()

    @Volatile
    internal var failCallback: AdEventListener? = null

    /** 上下文引用。 */
    @Volatile
    private var appContext: Context? = null

    @Volatile
    internal var showCallback: AdEventListener? = null

    /**
     * Passed to loadInterstitial as a possibly collected ad, so this object never keeps the
     * interstitial alive.
     */
    internal var interFullAdRef: WeakReference<FullScreenVideoAd>? = null

    /**
     * Gates for tryShowInterstitial: nothing happens unless canShow is true, and then either force
     * or allowDeferredShow must be true.
     */
    internal var allowDeferredShow = false
    internal var canShow = false
    internal var attemptCount = UNSET_VALUE

    /**
     * Falls back to UNSET_VALUE, which is 0, when no ad is bound.
     */
    override val price: Long
        get() = bindingSlot.current()?.ad?.price ?: UNSET_VALUE.toLong()

    override val showEcpmInfo: MediationAdEcpmInfo?
        get() = bindingSlot.current()?.ad?.showEcpmInfo

    override val extraInfo: Map<String, Any>
        get() = bindingSlot.current()?.ad?.extraInfo.orEmpty()

    override val ecpmInfo: MediationAdEcpmInfo?
        get() = bindingSlot.current()?.ad?.ecpmInfo

    override fun toString(): String {
        val boundAd = bindingSlot.current()
        val kind = boundAd?.snapshot?.kind
        return "RRIBiddingAd(bound=${boundAd != null}, kind=$kind)"
    }

    /**
     * 以内部管控方式展示当前win的激励广告。
     */
    fun show(activity: Activity) {
        // Only the first call proceeds; later calls return silently without any fail callback,
        // even if the first one failed.
        if (!showStarted.compareAndSet(false, true)) return

        val safeAppContext: Context? = try {
            activity.applicationContext
        } catch (e: RuntimeException) {
            null
        } catch (e: LinkageError) {
            null
        }
        // showStarted stays true here, so this instance cannot be shown again after reporting -4.
        if (safeAppContext == null) {
            notifyFail(-4, "模式4广告内部异常")
            return
        }
        appContext = safeAppContext

        val weakActivity = WeakReference(activity)
        // Main.immediate runs the launched block at once when already on the main thread, and
        // SupervisorJob keeps a failing child from cancelling the scope.
        val showScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val application: Application? = try {
            activity.application
        } catch (e: RuntimeException) {
            null
        } catch (e: LinkageError) {
            null
        }
        // If no application is available or registration throws, the show continues without
        // lifecycle callbacks.
        val callbackRegistration = application?.let {
            val callbacks = ShowLifecycleCallbacks(WeakReference(activity), this, it, showScope)
            try {
                it.registerActivityLifecycleCallbacks(callbacks)
                CallbackRegistration(application = it, callbacks = callbacks)
            } catch (e: RuntimeException) {
                null
            } catch (e: LinkageError) {
                null
            }
        }
        if (!isActivityAlive(activity)) {
            // The destroy state moves from 0 to 2 only if still 0, and -10 is reported only when
            // this call made that change.
            val destroyed = destroyState.state.compareAndSet(0, 2)
            unregisterCallbacks(callbackRegistration)
            showScope.cancel()
            if (destroyed) {
                notifyFail(-10, "模式4广告宿主已销毁")
            }
            return
        }
        showScope.launch {
            try {
                val outcome = bindingSlot.awaitAndShow(
                    weakActivity,
                    safeAppContext,
                    destroyState,
                    isRequestCurrent,
                    commitShowSessionGuard
                )
                reportShowOutcome(outcome)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (runtimeException: RuntimeException) {
                reportShowOutcome(Mode4ShowOutcome.SHOW_THREW)
            } catch (linkageError: LinkageError) {
                reportShowOutcome(Mode4ShowOutcome.SHOW_THREW)
            } finally {
                // Callbacks are unregistered and the scope cancelled whatever the outcome,
                // including when awaitAndShow throws.
                unregisterCallbacks(callbackRegistration)
                showScope.cancel()
            }
        }
    }

    /**
     * Listener exceptions are swallowed, so a failing callback never escapes show or the
     * coroutine.
     */
    private fun notifyFail(code: Int, message: String) {
        try {
            failCallback?.onFail(code, message)
        } catch (e: RuntimeException) {
        } catch (e: LinkageError) {
        }
    }

    /** 满足展示条件时只发起一次插全屏展示。 */
    internal fun tryShowInterstitial(force: Boolean) {
        if (canShow && (force || allowDeferredShow)) {
            // Before show has stored a context this returns without setting showInProgress, so a
            // later call can still start the load.
            val context = appContext ?: return
            // The compare-and-set lets only the first qualifying call start the load, even under
            // concurrent calls.
            if (!showInProgress.compareAndSet(false, true)) return
            try {
                InterstitialAdManager.loadInterstitial(
                    interFullPlacementId,
                    context,
                    interFullExtras,
                    InterFullParams.mode4InterFull(requestId),
                    force,
                    interFullAdRef?.get(),
                    isCacheGenerationCurrent,
                    adListener
                )
            } catch (e: RuntimeException) {
            } catch (e: LinkageError) {
            }
        }
    }

    /**
     * SHOW_THREW maps to -3, NO_WINNER to -1, and the four pre-show rejections to -2; any other
     * outcome sends no callback.
     */
    private fun reportShowOutcome(outcome: Mode4ShowOutcome) {
        when (outcome) {
            Mode4ShowOutcome.SHOW_THREW -> notifyFail(-3, "模式4广告展示异常")
            Mode4ShowOutcome.NO_WINNER -> notifyFail(-1, "模式4暂无可展示广告")
            Mode4ShowOutcome.PRE_SHOW_BLOCKED,
            Mode4ShowOutcome.PRE_SHOW_REJECTED,
            Mode4ShowOutcome.PREPARATION_REJECTED,
            Mode4ShowOutcome.MARK_SHOW_REJECTED -> notifyFail(-2, "模式4广告展示前校验失败")

            else -> Unit
        }
    }

    private companion object {
        const val UNSET_VALUE = 0

        /**
         * A null registration means nothing was registered; unregister errors are swallowed so
         * cleanup in the finally block cannot throw.
         */
        private fun unregisterCallbacks(registration: CallbackRegistration?) {
            if (registration == null) return
            try {
                registration.application.unregisterActivityLifecycleCallbacks(
                    registration.callbacks
                )
            } catch (e: RuntimeException) {
            } catch (e: LinkageError) {
            }
        }

        /**
         * An activity whose state check throws is treated as not alive.
         */
        private fun isActivityAlive(activity: Activity): Boolean {
            return try {
                !activity.isFinishing && !activity.isDestroyed
            } catch (e: RuntimeException) {
                false
            } catch (e: LinkageError) {
                false
            }
        }
    }
}
