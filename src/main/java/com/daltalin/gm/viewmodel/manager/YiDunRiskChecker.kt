/*
 * Runs a capped, one-at-a-time register risk check on the main thread and posts each outcome as a
 * RiskReportTask. checkRisk moves to the main looper, passes a series of gates, claims inProgress,
 * increments attemptCount and passes that attempt number to both the success callback and the
 * failure paths.
 */
package com.daltalin.gm.viewmodel.manager

import android.os.Handler
import android.os.Looper

import com.garrilix.common.app.JlApp
import com.daltalin.gm.viewmodel.YiDunBusinessType
import com.daltalin.gm.viewmodel.YiDunViewModel

import java.util.concurrent.atomic.AtomicBoolean

import app.core.AppConfigHolder
import app.core.KvStore
import app.core.RiskCheckCallback
import app.core.RiskReportTask

object YiDunRiskChecker {

    /** 已发起的检测次数 */
    @JvmField
    var attemptCount = 0

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val retryDelays = longArrayOf(1500L, 4000L)
    @JvmField
    val inProgress = AtomicBoolean(false)
    /** 置位后不再发起检测 */
    @JvmField
    val riskCheckDisabled = AtomicBoolean(false)
    @JvmField
    var pendingCallback: RiskCheckCallback? = null

    @JvmStatic
    fun checkRisk(autoCheckRisk: Boolean) {
        // Re-posts itself so the counters and flags below are only read and changed on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { checkRisk(autoCheckRisk) }
            return
        }
        if (!JlApp.instance.isReady || !autoCheckRisk) {
            return
        }
        // Allowed when the stored flag is 1 (1 when absent) or the remote config enables it.
        val allow = KvStore.getInt("login_check_risk", 1) == 1 || AppConfigHolder.config.isYidun_check_risk()
        if (!allow) {
            return
        }
        // Once attemptCount reaches 3, calls stop here.
        if (attemptCount >= 3) {
            return
        }
        if (riskCheckDisabled.get()) {
            return
        }
        // Only one check may be in flight; a caller finding the flag already true returns without
        // counting an attempt.
        if (!inProgress.compareAndSet(false, true)) {
            return
        }

        attemptCount++
        val currentAttempt = attemptCount

        val viewModel = YiDunViewModel()


        try {
            val businessType = YiDunBusinessType.REGISTER
            YiDunViewModel.initBusiness(businessType)
            viewModel.startRiskCheck(businessType, currentAttempt) { success: Boolean ->
                mainHandler.post(RiskReportTask(success, currentAttempt))
            }
        } catch (e: RuntimeException) {
            // A throw during setup still reports failure for this attempt number.
            mainHandler.post(RiskReportTask(false, currentAttempt))
        } catch (e: LinkageError) {
            mainHandler.post(RiskReportTask(false, currentAttempt))
        }
    }


}
