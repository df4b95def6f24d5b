/*
 * Runs after a successful refresh to resend the original request with the same id, path, method,
 * launch type, parameters, generation and diagnostic state, with tokenRetryCount raised by one. If
 * the manager is gone, nothing happens.
 */
package com.daltalin.gm.viewmodel.manager

import java.lang.ref.WeakReference
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 刷新成功后重试原请求；上下文已失效时上报诊断并通知失败
 */
internal class RefreshAndRetryLambda(
    private val managerRef: WeakReference<HttpsRequestController>,
    private val requestGeneration: Long,
    private val contextValidator: HttpsRequestController,
    private val diagnosticRequestId: Long,
    private val diagnosticStartedAtMs: Long,
    private val diagnosticTerminal: AtomicBoolean,
    private val requestId: String,
    private val path: String,
    private val httpMethodType: String,
    private val launchType: String,
    private val paramsMap: TreeMap<String, String>,
    private val tokenRetryCount: Int
) : Function0<Unit> {

    override fun invoke() {
        // Checks run in order: a collected manager, then a stale generation, then the retry. For
        // example, a request started with count 0 by StartRequestLambda is resent here with count
        // 1.
        val manager = managerRef.get() ?: return
        if (!manager.isContextValid(requestGeneration)) {
            // The stale context is recorded with code 11008 and result 3. The return value is
            // ignored, so handleFailure runs even if another path already recorded the diagnostic.
            contextValidator.tryMarkReported(diagnosticRequestId, diagnosticStartedAtMs, 11008, 3, diagnosticTerminal)
            manager.handleFailure()
            return
        }
        // 传入 diagnosticTerminal，重试次数加一
        HttpsRequestController.performRequest(
            manager,
            requestId,
            path,
            httpMethodType,
            launchType,
            paramsMap,
            requestGeneration,
            diagnosticRequestId,
            diagnosticStartedAtMs,
            tokenRetryCount + 1,
            diagnosticTerminal
        )
    }

}
