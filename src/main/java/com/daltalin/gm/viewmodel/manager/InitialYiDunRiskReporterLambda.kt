/*
 * Receives whether a risk report exists and posts a RiskReportTask with that flag and the attempt
 * number to YiDunRiskChecker's main handler.
 */
package com.daltalin.gm.viewmodel.manager

import app.core.RiskReportTask

/**
 * 易盾风险检查回调 lambda
 *
 * @param currentAttempt 当前请求次数
 */
internal class InitialYiDunRiskReporterLambda(
    private val currentAttempt: Int
) : Function1<Boolean, Unit> {

    override fun invoke(haveReport: Boolean) {
        YiDunRiskChecker.mainHandler.post(RiskReportTask(haveReport, currentAttempt))
    }

}
