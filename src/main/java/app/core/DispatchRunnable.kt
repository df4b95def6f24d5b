/*
 * Runs one of many small actions on a target object, choosing the action by an integer type code
 * and casting target to the class that branch expects. Pairing a type with the wrong target
 * therefore fails with ClassCastException at the cast. Branches include UI refreshes, ad load
 * failures, splash progress stepping, one-shot actions and device data caching. Several branches
 * first re-check lifecycle or shared state, some under a lock, and skip the action when that state
 * no longer allows it.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.helper.widget.Carousel

import com.cocos.lib.websocket.CocosWebSocket
import com.common.withdraw.dialog.BaseWithdrawDialogFragment
import com.czhj.sdk.common.track.AdTracker
import com.czhj.sdk.common.utils.ImageManager
import com.gm.home.dialog.RealNameAuthDialog
import com.gm.home.viewmodel.HomeSplashViewModel
import com.garrilix.common.auth.AuthSessionManager
import com.garrilix.common.base.base.BaseVmDbDialogFragment
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.fingerprint.DataProvider
import com.garrilix.tool2.base.module.camera.fragment.ToolCameraFragment
import com.garrilix.tool2.base.module.web.jsinterface.ToolDsMagnifierJsInterface
import com.garrilix.tool2.base.module.web.jsinterface.ToolStepJsInterface
import com.garrilix.wrapper.ad.exception.JlAdException
import com.jinglingmobsec.sdk.crypto.NativeCrypto
import com.jinglingmobsec.sdk.http.HttpModule
import com.jinglingmobsec.sdk.response.request.JlRequest
import com.jls.oaid.OAIDException
import com.jls.oaid.OAIDLog
import com.daltalin.gm.service.AdForegroundService
import com.daltalin.gm.web.WebViewWithdrawActivity
import com.lxj.xpopup.core.BasePopupView

import java.io.InputStream
import java.util.Locale

import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

class DispatchRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as Carousel).refresh()
            1 -> {
                val inputStream = target as InputStream
                StreamUtils.closeQuietly(inputStream)
            }
            2 -> {
                val task = target as BackgroundTask
                task.execute()
            }
            3 -> CocosWebSocket.close(target as CocosWebSocket)
            4 -> {
                val fragment = target as BaseWithdrawDialogFragment<*>
                // Returns early when the fragment has no activity, the activity is finishing or
                // destroyed, or the fragment is not added or is detached, so no observer is
                // registered on a dead screen.
                val activity = fragment.activity ?: return
                if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded || fragment.isDetached) return
                // Mode 0 is used for withdraw dialogs; type 13 builds the same dispatcher with
                // mode 1 for the generic dialog base class.
                val observer = LiveDataObserverDispatcher(fragment, 0)
                val networkManager = NetworkStateManager.instance
                val networkCallback = networkManager.mNetworkStateCallback
                networkCallback.observeInFragment(fragment, observer)
                // isFirst is cleared only after the observer is registered, so an early return
                // leaves it unchanged.
                fragment.isFirst = false
            }
            5 -> (target as AdTracker).deleteDB()
            6 -> (target as ImageManager.BitmapLoadedListener).onBitmapLoadFailed()
            7 -> {
                val popupView: BasePopupView = target as RealNameAuthDialog
                popupView.dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
            8 -> {
                // Advance the splash progress and pick the delay of the next step
                val viewModel = target as HomeSplashViewModel
                // Example: progress 10.0 is even, so the step is 3.38 and gives 13.38; 13.38
                // leaves remainder 1.38, so the step is 2.58 and gives 15.96; above 93 the step is
                // 0.12, so 93.82 becomes 93.94.
                val current = viewModel.progress
                val nextProgress: Float
                if (current <= 93.0f) {
                    val step: Float = if (current % 2 == 0.0f) 3.38f else 2.58f
                    // Rounding through a two-decimal string keeps float drift out of progress, and
                    // Locale.US guarantees a dot as the decimal separator so toFloat() can parse
                    // it.
                    val formatted = String.format(Locale.US, "%.2f", *arrayOf(current + step))
                    nextProgress = formatted.toFloat()
                } else {
                    val formatted = String.format(Locale.US, "%.2f", *arrayOf(current + 0.12f))
                    nextProgress = formatted.toFloat()
                }
                viewModel.progressLiveData.setValue(nextProgress)
                viewModel.progress = nextProgress
                // At 100 or above no next step is scheduled, which ends the chain; below 100
                // scheduleNext runs with the delay chosen here.
                if (nextProgress < 100.0f) {
                    // Values between the ranges, such as 20.5 or 99.95, match no branch and keep
                    // the previous delayMillis.
                    if (0.0f <= nextProgress && nextProgress <= 20.0f) {
                        viewModel.delayMillis = 200L
                    } else if (21.0f <= nextProgress && nextProgress <= 35.0f) {
                        viewModel.delayMillis = 200L
                    } else if (36.0f <= nextProgress && nextProgress <= 80.0f) {
                        viewModel.delayMillis = 200L
                    } else if (81.0f <= nextProgress && nextProgress <= 82.0f) {
                        viewModel.delayMillis = 300L
                    } else if (83.0f <= nextProgress && nextProgress <= 86.0f) {
                        viewModel.delayMillis = 400L
                    } else if (87.0f <= nextProgress && nextProgress <= 91.0f) {
                        viewModel.delayMillis = 300L
                    } else if (92.0f <= nextProgress && nextProgress <= 93.0f) {
                        viewModel.delayMillis = 500L
                    } else if (94.0f <= nextProgress && nextProgress <= 96.0f) {
                        viewModel.delayMillis = 500L
                    } else if (97.0f <= nextProgress && nextProgress <= 99.9f) {
                        viewModel.delayMillis = 1000L
                    }
                    viewModel.scheduleNext()
                }
            }
            9 -> (target as View).requestLayout()
            11 -> {
                val once = target as OnceRunnable
                // compareAndSet lets only the first run after pending became true execute the
                // action; later runs see false and do nothing.
                if (once.pending.compareAndSet(true, false)) {
                    once.action.run()
                }
            }
            12 -> {
                val tracker = target as AppLifecycleTracker
                val sessionState = tracker.foregroundState
                // Acts only when the count is zero, the state is initialized and this background
                // transition is not yet handled; setting backgroundHandled makes later runs return
                // here.
                if (sessionState.count != 0 || !sessionState.initialized || sessionState.backgroundHandled) return
                sessionState.backgroundHandled = true
                val authState = AuthSessionManager.state
                synchronized(authState.lock) {
                    authState.pendingRefresh = true
                }
            }
            13 -> {
                val fragment = target as BaseVmDbDialogFragment<*, *>
                val activity = fragment.activity ?: return
                if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded || fragment.isDetached) return
                val observer = LiveDataObserverDispatcher(fragment, 1)
                val networkManager = NetworkStateManager.instance
                val networkCallback = networkManager.mNetworkStateCallback
                networkCallback.observeInFragment(fragment, observer)
                fragment.isFirst = false
            }
            14 -> {
                val bridge = target as ReportBridge
                // pendingState is cleared, a new state is built outside the lock, and it is
                // applied only if pendingState is still null, so a state stored by another thread
                // in between wins over this one.
                synchronized(bridge.lock) {
                    bridge.pendingState = null
                }
                val newState = bridge.createState()
                synchronized(bridge.lock) {
                    val state = bridge.pendingState
                    if (state == null) {
                        bridge.applyState(newState)
                    }
                }
            }
            15 -> {
                val holder = target as SdkInitCallback
                val owner = holder.owner
                val activity = owner as WebViewActivity
                activity.finish()
            }
            16 -> {
                val task = target as CollectTask
                // data is declared outside the try so the catch can release whatever was collected
                // before the failure.
                var data: DeviceData? = null
                try {
                    data = DeviceDataCollector.collect()
                    val requestId = task.requestId
                    // Keep the collected data only while it still belongs to the current request
                    synchronized(DataProvider.lock) {
                        // The data is cached with an elapsedRealtime timestamp only if it is
                        // non-null, the task's requestId still equals
                        // DataProvider.currentRequestId and the provider is not stopped; otherwise
                        // it is released outside the lock.
                        if (data != null && requestId == DataProvider.currentRequestId && !DataProvider.isStopped) {
                            DataProvider.cachedData = data
                            DataProvider.cachedAt = SystemClock.elapsedRealtime()
                            Pair(true, data)
                        } else {
                            Pair(false, data)
                        }
                    }.let { (isOwner, collected) ->
                        if (!isOwner) {
                            DataProvider.release(collected)
                        }
                    }
                } catch (e: Throwable) {
                    try {
                        ErrorLogger.log(e)
                    } finally {
                        // The finally releases the data and finishes the task even if logging
                        // throws, and the return skips the finishTask below, so each path finishes
                        // the task once.
                        DataProvider.release(data)
                        DataProvider.finishTask(task)
                    }
                    return
                }
                DataProvider.finishTask(task)
            }
            17 -> {
                val fragment = target as ToolCameraFragment
                val context = fragment.requireContext()
                val permissionRequest = PermissionRequest(context)
                permissionRequest.addPermission("android.permission.CAMERA")
                // The camera request carries a fixed rationale string with 1 as its second
                // argument, and its result goes to CameraPermissionCallback in mode 0.
                permissionRequest.rationale = RationaleMessage("\u4e3a\u4e86\u5b9e\u73b0\u626b\u4e00\u626b\u3001\u8bbe\u7f6e\u5934\u50cf\u3001\u8bbe\u7f6e\u4e2a\u4eba\u4e3b\u8d21\u80cc\u666f\u3001\u53d1\u9001\u5e26\u56fe\u6216\u89c6\u9891\u7684\u97f3\u4e50\u52a8\u6001\u548c\u79c1\u4fe1\u529f\u80fd\uff0c\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u62cd\u6444\u7167\u7247\u548c\u5f55\u5236\u6743\u9650\uff0c\u60a8\u5982\u679c\u62d2\u7edd\u5f00\u542f\uff0c\u5c06\u65e0\u6cd5\u4f7f\u7528\u4e0a\u8ff0\u529f\u80fd\u3002", 1)
                permissionRequest.request(CameraPermissionCallback(fragment, 0))
            }
            18 -> {
                val jsInterface = target as ToolDsMagnifierJsInterface
                ToolDsMagnifierJsInterface.runPending(jsInterface)
            }
            19 -> {
                val jsInterface = target as ToolStepJsInterface
                ToolStepJsInterface.runPending(jsInterface)
            }
            20 -> {
                val feedAd = target as FeedAdWrapper
                // Types 20 to 22 fail a pending ad with code -1 and a fixed message: the feed
                // wrapper directly, the full-screen ad through a JlAdException, and the reward ad
                // through its listener, which is skipped when no listener is set.
                feedAd.onLoadFailed(-1, "信息流广告加载超时")
            }
            21 -> {
                val fullScreenAd = target as FullScreenVideoAd
                val adException = JlAdException(-1, "插全屏广告加载超时")
                fullScreenAd.failWith(adException)
            }
            22 -> {
                val rewardAd = target as AdInstance
                val adException = JlAdException(-1, "激励视频加载超时")
                rewardAd.adEventListener?.onAdFailed(adException)
            }
            23 -> {
                val state = target as String
                NativeCrypto.onCreate(state)
            }
            24 -> {
                // Resolve every domain through the HTTP DNS resolver
                val hosts = target as List<String>
                // Each host is looked up on its own: a null resolver skips that host, and an
                // exception during lookup is caught so the remaining hosts are still tried.
                for (host in hosts) {
                    try {
                        val resolver = HttpModule.getHttpDnsResolver() ?: continue
                        val addresses = resolver.lookup(host)
                        addresses.map { address ->
                            address.hostAddress
                        }.toString()
                    } catch (e: Exception) {
                        e.message
                    }
                }
                hosts.size
            }
            25 -> {
                val task = target as JlRequest.JlRequestCallback
                JlRequest.Companion.notifyCallback(task)
            }
            26 -> {
                val connection = target as HnOaIdConnection
                connection.fail("Honor HnOaIdService bind/callback timeout after 5000ms")
            }
            27 -> {
                val connection = target as OaidServiceConnection
                val connectedState = connection.completed
                // The timeout fails the connection only if the request has not completed by now.
                if (!connectedState.get()) {
                    OAIDLog.print("OAIDService bind timeout, unbinding")
                    // Example: with timeoutMillis 5000 the message reads Service binding timeout
                    // after 5000ms.
                    val exception = OAIDException(StringBuilders.appendAndBuild(StringBuilder("Service binding timeout after "), connection.timeoutMillis, "ms"))
                    connection.fail(exception)
                }
            }
            28 -> {
                val service = target as AdForegroundService
                AdForegroundService.onScheduledStop(service)
            }
            else -> {
                // Any type not matched above, such as 10, lands here; like type 15 it finishes the
                // owner of the SdkInitCallback, but casts that owner to WebViewWithdrawActivity.
                val holder = target as SdkInitCallback
                val owner = holder.owner
                val activity = owner as WebViewWithdrawActivity
                activity.finish()
            }
        }
    }
}
