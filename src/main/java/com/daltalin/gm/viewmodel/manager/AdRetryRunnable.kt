package com.daltalin.gm.viewmodel.manager

/** Runs init attempt attemptId again, unless the retry was cancelled or a newer attempt began. */
class AdRetryRunnable(private val owner: GMAdManager, private val attemptId: Long) : Runnable {
    override fun run() {
        synchronized(owner.lock) {
            if (owner.retryTask !== this || owner.pendingAttempt != attemptId) return
            owner.retryTask = null
        }
        owner.init(attemptId)
    }
}
