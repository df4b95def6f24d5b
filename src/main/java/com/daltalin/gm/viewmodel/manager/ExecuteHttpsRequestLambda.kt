/*
 * Callback run when a request is refused as unavailable, settling one request attempt at most
 * once. It first claims the attempt through attemptTerminal, then tries to record the diagnostic
 * through the controller's tryMarkReported. Only when both claims succeed and the captured
 * generation is still valid does it deliver code -999 with the unauthorized message. On every
 * other path that still has a live manager, it calls handleFailure instead.
 */
package com.daltalin.gm.viewmodel.manager

import app.core.UnavailableReason
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * API 不可用时的回调：CAS 标记终端并上报诊断事件
 */
internal class ExecuteHttpsRequestLambda(
    private val attemptTerminal: AtomicBoolean,
    private val managerRef: WeakReference<HttpsRequestController>,
    private val requestId: String,
    private val requestGeneration: Long,
    private val contextValidator: HttpsRequestController,
    private val diagnosticRequestId: Long,
    private val diagnosticStartedAtMs: Long,
    private val diagnosticTerminal: AtomicBoolean
) : Function1<UnavailableReason, Unit> {

    override fun invoke(unavailable: UnavailableReason) {
        // 原子标记终端，避免与其他路径竞争
        if (!attemptTerminal.compareAndSet(false, true)) {
            // 已被其他路径终止，跳过但仍通知失败
            val manager = managerRef.get() ?: return
            unavailable.task.logName
            manager.handleFailure()
            return
        }
        val manager = managerRef.get()
        val contextValid = manager != null && manager.isContextValid(requestGeneration)
        val resultCode = if (contextValid) 2 else 3
        // The diagnostic is recorded with code -999 and result 2 for a valid context or 3 for a
        // cleared manager or stale generation; diagnosticTerminal lets only one path record it.
        val reported = contextValidator.tryMarkReported(diagnosticRequestId, diagnosticStartedAtMs, -999, resultCode, diagnosticTerminal)
        if (!reported) {
            // 诊断已被其他路径标记，跳过但仍通知失败
            if (manager != null) {
                unavailable.task.logName
                manager.handleFailure()
            }
            return
        }
        // Once the diagnostic is recorded, a collected manager leaves no one to notify.
        if (manager == null) return
        if (!contextValid) {
            unavailable.task.logName
            manager.handleFailure()
            return
        }
        unavailable.task.logName
        // Only this path hands a result for requestId back to the manager.
        manager.deliverResult(-999, requestId, "SDK未授权，无法提供服务")
    }

}
