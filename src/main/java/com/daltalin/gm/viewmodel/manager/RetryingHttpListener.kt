/*
 * Receives the result of one HTTPS request made for the page and decides whether it is delivered,
 * dropped or retried after a token refresh. The first of onSuccess or onError to flip the
 * completed flag owns the outcome; any later call only triggers handleFailure. Before anything
 * reaches the page, tryMarkReported must accept a terminal record for diagnosticRequestId, and
 * isContextValid(requestGeneration) must hold. Error code 11008 on a first attempt queues a
 * RefreshWaiter on the shared AuthSessionManager state instead of reporting the error.
 */
package com.daltalin.gm.viewmodel.manager

import android.os.Looper
import com.garrilix.common.auth.AuthSessionManager
import com.jinglingmobsec.sdk.http.HttpErrorException
import com.jinglingmobsec.sdk.http.SubscriberResultListener
import com.like.xx.AppActivity
import app.core.AlreadyPending
import app.core.MainThreadTask
import app.core.PathGuard
import app.core.ProceedNow
import app.core.RefreshRequired
import app.core.RefreshWaiter
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean

/**重试监听器 */
internal class RetryingHttpListener(
    private val path: String,
    private val retryCount: Int,
    private val completed: AtomicBoolean,
    private val managerRef: WeakReference<HttpsRequestController>,
    private val requestId: String,
    private val requestGeneration: Long,
    private val networkManager: HttpsRequestController,
    private val diagnosticRequestId: Long,
    private val diagnosticStartedAtMs: Long,
    private val diagnosticTerminal: AtomicBoolean,
    private val httpMethodType: String,
    private val launchType: String,
    private val params: TreeMap<String, String>,
    private val expectedVersion: Long,
): SubscriberResultListener<String> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(json: String) {
        val completedNow = completed.compareAndSet(
            false,
            true
        )
        // Losing the compare-and-set means another callback has already finished this request.
        if (!completedNow) {
            managerRef.get()?.handleFailure()
            return
        }
        val manager = managerRef.get()
        val valid = manager != null && manager.isContextValid(requestGeneration)
        // Status 0 means the context is still valid. Status 3 means it has gone stale or the
        // manager was collected.
        val status = if (valid) 0 else 3
        // If tryMarkReported refuses, nothing reaches the page, even when the response itself
        // succeeded.
        if (!networkManager.tryMarkReported(
                diagnosticRequestId,
                diagnosticStartedAtMs,
                0,
                status,
                diagnosticTerminal
            )
        ) {
            manager?.handleFailure()
            return
        }
        manager?.let {
            if (!valid) {
                manager.handleFailure()
                return
            }
            // The response is parsed and wrapped with requestId, then sent as "httpsRequest";
            // without an activityProvider it is dropped.
            val jsonObject = manager.hostContext.parseObject(json)
            val payload = manager.hostContext.buildPayload(requestId, jsonObject)
            val provider = manager.hostContext.activityProvider
            if (provider != null) {
                (provider as AppActivity).sendResponse("httpsRequest", payload)
            }
        }
    }

    override fun onError(e: HttpErrorException) {
        val completedNow = completed.compareAndSet(
            false,
            true
        )
        if (!completedNow) {
            managerRef.get()?.handleFailure()
            return
        }
        val manager = managerRef.get()
        // validity is computed before the null check. A collected manager ends here silently,
        // after completed has already been set.
        val valid = manager?.isContextValid(requestGeneration) ?: false
        manager ?: return
        when {
            !valid -> {
                // The result of tryMarkReported is ignored here, and a stale context always ends
                // in handleFailure. Codes are clamped to ±1,000,000, so 2,500,000 is recorded as
                // 1,000,000 and -3,000,000 as -1,000,000.
                networkManager.tryMarkReported(
                    diagnosticRequestId,
                    diagnosticStartedAtMs,
                    e.code.coerceAtLeast(-1000000).coerceAtMost(1000000),
                    3,
                    diagnosticTerminal
                )
                manager.handleFailure()
            }
            // Only a first attempt (retryCount below 1) on a path that PathGuard does not block
            // gets a refresh-and-retry; anything else falls through to the reporting branches.
            e.code == 11008 && retryCount < 1 && !PathGuard.isBlocked(path) -> {
                val weakManager = WeakReference(manager)
                val onReady = RefreshAndRetryLambda(
                    weakManager,
                    requestGeneration,
                    manager,
                    diagnosticRequestId,
                    diagnosticStartedAtMs,
                    diagnosticTerminal,
                    requestId,
                    path,
                    httpMethodType,
                    launchType,
                    params,
                    retryCount
                )
                val onFailure = RefreshAfter11008FailureLambda(
                    weakManager,
                    requestId,
                    requestGeneration,
                    diagnosticRequestId,
                    diagnosticStartedAtMs,
                    diagnosticTerminal
                )
                val refreshState = AuthSessionManager.state
                val waiter = RefreshWaiter(onReady, onFailure)
                // 令牌已被其他请求刷新则直接重试，否则排队等待刷新结果
                val decision = synchronized(refreshState.lock) {
                    // Example: with expectedVersion 4, counter 5 and active false, the result is
                    // ProceedNow and no waiter is queued; with counter 4, the waiter is added, and
                    // since no refresh is active, begin() is called.
                    if (!refreshState.active && refreshState.counter != expectedVersion) {
                        ProceedNow
                    } else {
                        refreshState.waiters.add(waiter)
                        if (refreshState.active) {
                            AlreadyPending
                        } else {
                            // begin() runs under the lock, so one caller starts the refresh and
                            // later callers see active and get AlreadyPending; its result becomes
                            // the delay passed to startRefresh.
                            RefreshRequired(refreshState.begin())
                        }
                    }
                }
                // startRefresh is called outside the lock; AlreadyPending does nothing here and
                // leaves the waiter queued.
                when (decision) {
                    is ProceedNow -> {
                        // onReady always runs on the main thread: directly if already there,
                        // otherwise posted through the main handler.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            onReady.invoke()
                        } else {
                            AuthSessionManager.mainHandler.post(MainThreadTask(onReady, 1))
                        }
                    }
                    is RefreshRequired -> AuthSessionManager.startRefresh(decision.delay)
                    else -> Unit
                }
            }
            // Other errors are recorded with status 1. The error reaches the page only if
            // tryMarkReported accepts it.
            !networkManager.tryMarkReported(
                diagnosticRequestId,
                diagnosticStartedAtMs,
                e.code.coerceAtLeast(-1000000).coerceAtMost(1000000),
                1,
                diagnosticTerminal
            ) -> manager.handleFailure()
            else -> manager.deliverResult(
                e.code,
                requestId, e.message.orEmpty()
            )
        }
    }
}
