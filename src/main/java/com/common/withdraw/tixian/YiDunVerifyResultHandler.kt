/*
 * Resumes or ends the withdrawal after a YiDun captcha check answer; only a true result counts as
 * passed, so a null answer fails.
 */
package com.common.withdraw.tixian

import app.core.EventBusManager
import app.core.EventMessage
import app.core.ToastHelper
import com.common.withdraw.bean.YiDunVerifyModel

/**
 * 易盾验证码校验成功回调
 */
class YiDunVerifyResultHandler(
    private val viewModel: WithdrawBaseViewModel
) : Function1<YiDunVerifyModel.Result?, Unit> {
    override fun invoke(answer: YiDunVerifyModel.Result?) {
        if (answer?.result == true) {
            // Nothing happens when withdrawInfo is null. Clearing the captcha flag lets
            // checkVerifyAndSubmit move past the captcha step on re-entry, to the phone or
            // user-info check or to submission; callback 7 marks the pass.
            viewModel.withdrawInfo?.apply {
                set_verify_captcha(false)
                viewModel.callback(7, null)
                if (viewModel.mode == 0) {
                    viewModel.startWithdrawFlowDirect(viewModel.withdrawInfo, viewModel.position)
                } else {
                    viewModel.startWithdrawFlow(viewModel.withdrawInfo, viewModel.position)
                }
            }
        } else {
            viewModel.withdrawing = false
            viewModel.withdrawFailLiveData.value = true
            EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_INTERRUPT" })
            ToastHelper.show(1, "验证失败，请重新验证!")
            viewModel.callback(0, null)
        }
    }
}
