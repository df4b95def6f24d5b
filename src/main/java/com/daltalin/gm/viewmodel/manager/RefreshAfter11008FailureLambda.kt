/*
 * Failure callback for the refresh tagged refresh_after_11008_failure. It hands the AuthError and
 * the original request's captured id, generation and diagnostic state to
 * HttpsRequestController.handleResponse.
 */
package com.daltalin.gm.viewmodel.manager

import app.core.AuthError
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 11008 后刷新失败回调，交由 handleResponse 处理
 */
internal class RefreshAfter11008FailureLambda(
    private val managerRef: WeakReference<HttpsRequestController>,
    private val requestId: String,
    private val requestGeneration: Long,
    private val diagnosticRequestId: Long,
    private val diagnosticStartedAtMs: Long,
    private val diagnosticTerminal: AtomicBoolean
) : Function1<AuthError, Unit> {

    override fun invoke(failure: AuthError) {
        val manager = managerRef.get() ?: return
        // Arguments are positional here, so their order must stay manager, requestId, generation,
        // diagnostic id, start time, terminal flag, result, tag, matching the named call in
        // ForegroundRefreshFailureLambda.
        HttpsRequestController.handleResponse(
            manager,
            requestId,
            requestGeneration,
            diagnosticRequestId,
            diagnosticStartedAtMs,
            diagnosticTerminal,
            failure,
            "refresh_after_11008_failure"
        )
    }

}
