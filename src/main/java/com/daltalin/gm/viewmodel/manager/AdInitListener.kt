/*
 * Handles the outcome of one ad SDK initialization attempt for GMAdManager. Each callback first
 * checks under owner.lock that the manager is still INITIALIZING for this attemptId and this exact
 * token, and drops stale callbacks. Success cancels any queued retry and marks READY. Failure
 * queues a retry while retryCount is below 2, and otherwise marks FAILED and resets the manager.
 * Both paths report elapsed time after leaving the lock.
 */
package com.daltalin.gm.viewmodel.manager

import android.os.SystemClock
import app.core.AdInitToken
import app.core.InitCallback
import app.core.MathUtils

class AdInitListener(
    val owner: GMAdManager,
    val requestToken: AdInitToken,
    val attemptId: Long
) : InitCallback {

    override fun onSuccess() {
        val shouldReport: Boolean
        synchronized(owner.lock) {
            // 只处理“当前 attemptId 的 pendingToken”回调
            shouldReport =
                owner.state == GMAdManager.AdInitState.INITIALIZING &&
                        owner.pendingAttempt == attemptId &&
                        owner.pendingToken === requestToken

            if (shouldReport) {
                // The queued retry is removed so that a late success is not followed by another
                // init attempt.
                val runnable = owner.retryTask
                if (runnable != null) {
                    owner.mainHandler.removeCallbacks(runnable)
                }
                owner.retryTask = null
                owner.pendingToken = null
                owner.retryCount = 0
                owner.state = GMAdManager.AdInitState.READY
            }
        }
        // Reporting and onReady run outside the lock, so those calls never hold owner.lock.
        if (shouldReport) {
            val startTime = requestToken.startTime
            // A startTime of 0 or less counts as unknown and gives 0 ms, and maxLong keeps a
            // backward clock difference from going negative.
            val elapsedMs = if (startTime > 0L) {
                MathUtils.maxLong(SystemClock.elapsedRealtime() - startTime, 0L)
            } else {
                0L
            }

            GMAdManager.report(0, requestToken.code, elapsedMs )
            GMAdManager.onReady(owner)
        }
    }

    override fun onFail(code: String, msg: String) {
        var delayRetryTask: Runnable? = null
        var shouldResetAfterUnlock = false

        synchronized(owner.lock) {
            // 只处理“当前 attemptId 的 pendingToken”失败回调
            val isValid =
                owner.state == GMAdManager.AdInitState.INITIALIZING &&
                        owner.pendingAttempt == attemptId &&
                        owner.pendingToken === requestToken

            if (!isValid) return

            owner.pendingToken = null

            // Example: a retryCount of 0 or 1 queues another attempt and becomes 1 or 2, while a
            // retryCount of 2 ends in FAILED.
            if (owner.retryCount < 2) {
                owner.retryCount++
                delayRetryTask = AdRetryRunnable(owner, attemptId)
                owner.retryTask = delayRetryTask
            } else {
                owner.retryTask = null
                owner.state = GMAdManager.AdInitState.FAILED
                shouldResetAfterUnlock = true
            }
        }

        // A non-numeric code becomes -1, and "5000000" is clamped to 1000000.
        val parsedCode = code.toIntOrNull()?.let { MathUtils.safeIntClamp(it, -1000000, 1000000) } ?: -1
        val startTime = requestToken.startTime
        val elapsedMs = if (startTime > 0L) {
            MathUtils.maxLong(SystemClock.elapsedRealtime() - startTime, 0L)
        } else {
            0L
        }
        GMAdManager.report(parsedCode, requestToken.code, elapsedMs)

        if (delayRetryTask != null) {
            // The retry is posted only after the lock is released and runs 2000 ms later on the
            // main handler.
            owner.mainHandler.postDelayed(delayRetryTask!!, 2000L)
        }
        if (shouldResetAfterUnlock) {
            owner.reset()
        }
    }
}
