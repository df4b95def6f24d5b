/*
 * Deferred first attempt of an HTTPS request. It holds the request's id, path, method, launch
 * type, parameters, context generation and diagnostic state, and on invocation calls
 * HttpsRequestController.performRequest with tokenRetryCount 0. RefreshAndRetryLambda resends the
 * same request with that count plus one.
 */
package com.daltalin.gm.viewmodel.manager

import java.lang.ref.WeakReference
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 发起请求（tokenRetryCount 为 0），弱引用持有 manager
 */
internal class StartRequestLambda(
    private val managerRef: WeakReference<HttpsRequestController>,
    private val requestId: String,
    private val path: String,
    private val httpMethodType: String,
    private val launchType: String,
    private val paramsMap: TreeMap<String, String>,
    private val requestGeneration: Long,
    private val diagnosticRequestId: Long,
    private val diagnosticStartedAtMs: Long,
    private val diagnosticTerminal: AtomicBoolean
) : Function0<Unit> {

    override fun invoke() {
        // A collected controller makes the call a silent no-op, and no diagnostic is recorded in
        // that case.
        val manager = managerRef.get() ?: return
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
            0,
            diagnosticTerminal
        )
    }
}
