/*
 * Handles the answer to a YiDun verification-error report: when captcha_verify_out is true it ends
 * the withdrawal on the view model, reports status 0 and tears down the captcha, and it toasts any
 * captcha_verify_out_text the answer carries.
 */
package com.common.withdraw.tixian

import app.core.ToastHelper
import com.common.withdraw.bean.YiDunVerifyErrorBean
import com.netease.nis.captcha.Captcha

/**
 * 易盾验证错误上报成功回调
 */
class ReportYiDunVerifyErrorResultHandler(
    private val viewModel: WithdrawBaseViewModel
) : Function1<YiDunVerifyErrorBean.Result?, Unit> {
    override fun invoke(answer: YiDunVerifyErrorBean.Result?) {
        answer?.also { result ->
            if (result.captcha_verify_out == true) {
                viewModel.withdrawing = false
                viewModel.withdrawFailLiveData.value = true
                viewModel.callback(0, null)
                try {
                    // Errors from destroy are swallowed so the toast below still shows.
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {

                }
            }
            if (!result.captcha_verify_out_text.isNullOrEmpty()) {
                ToastHelper.show(1, result.captcha_verify_out_text)
            }
        }
    }
}
