/*
 * Failure callback for a foreground refresh. It forwards the AuthError, together with the request
 * id, generation and diagnostic state captured at construction, to
 * HttpsRequestController.handleResponse under the tag foreground_refresh_failure.
 */
package com.daltalin.gm.viewmodel.manager

import app.core.AuthError
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 前台刷新失败回调，交由 handleResponse 按原请求处理。
 */
internal class ForegroundRefreshFailureLambda(
    private val managerRef: WeakReference<HttpsRequestController>,
    private val requestId: String,
    private val requestGeneration: Long,
    private val diagnosticRequestId: Long,
    private val diagnosticStartedAtMs: Long,
    private val diagnosticTerminal: AtomicBoolean
) : Function1<AuthError, Unit> {

    override fun invoke(failure: AuthError) {
        // The manager is held weakly; if it has been collected, the failure is dropped and no
        // diagnostic is recorded.
        val manager = managerRef.get() ?: return
        HttpsRequestController.handleResponse(
            manager = manager,
            requestId = requestId,
            requestContextGeneration = requestGeneration,
            diagnosticRequestId = diagnosticRequestId,
            diagnosticStartedAtMs = diagnosticStartedAtMs,
            diagnosticTerminal = diagnosticTerminal,
            msgResult = failure,
            tag = "foreground_refresh_failure"
        )
    }
}
