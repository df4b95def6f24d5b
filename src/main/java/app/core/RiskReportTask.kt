package app.core

import com.daltalin.gm.viewmodel.manager.YiDunRiskChecker

/**
 * The result of risk-check attempt [attempt], handled on the main thread: a pass stops further
 * checks; a failure is tried again after the attempt's delay while retries remain.
 */
class RiskReportTask(private val success: Boolean, private val attempt: Int) : Runnable {
    override fun run() {
        YiDunRiskChecker.inProgress.set(false)
        YiDunRiskChecker.pendingCallback?.let {
            YiDunRiskChecker.pendingCallback = null
            it.onResult(success)
        }
        if (success) {
            YiDunRiskChecker.riskCheckDisabled.set(true)
        } else if (attempt <= YiDunRiskChecker.retryDelays.size) {
            YiDunRiskChecker.mainHandler.postDelayed({ YiDunRiskChecker.checkRisk(true) }, YiDunRiskChecker.retryDelays[attempt - 1])
        }
    }
}
