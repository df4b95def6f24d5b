/*
 * Ends the withdrawal when the YiDun captcha check request fails: it clears withdrawing, flags
 * failure, posts the interrupt event, toasts the server message or a default retry text when that
 * is empty, and reports status 0.
 */
package com.common.withdraw.tixian

import android.text.TextUtils
import app.core.EventBusManager
import app.core.EventMessage
import app.core.ToastHelper
import com.garrilix.common.bean.RequestFailModel

/**
 * 易盾验证码校验失败回调
 */
class YiDunVerifyFailHandler(
    private val viewModel: WithdrawBaseViewModel
) : Function1<RequestFailModel, Unit> {
    override fun invoke(failure: RequestFailModel) {
        viewModel.withdrawing = false
        viewModel.withdrawFailLiveData.value = true
        EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_INTERRUPT" })
        ToastHelper.show(
            1,
            if (TextUtils.isEmpty(failure.errMsg)) {
                "验证失败，请重新验证!"
            } else {
                failure.errMsg
            }
        )
        viewModel.callback(0, null)
    }
}
