/*
 * Shows the failure's error message as a toast when reporting a YiDun verification error fails.
 */
package com.common.withdraw.tixian

import app.core.SimpleToast
import com.garrilix.common.bean.RequestFailModel

/**
 * 易盾验证错误上报失败回调
 */
object ReportYiDunVerifyErrorFailHandler : Function1<RequestFailModel, Unit> {
    override fun invoke(failure: RequestFailModel) {
        SimpleToast.show(failure.errMsg)
    }
}
