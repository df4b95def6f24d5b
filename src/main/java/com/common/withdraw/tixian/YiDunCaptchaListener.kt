/*
 * Reacts to NetEase YiDun captcha events during a withdraw. A non-empty validate token sends uid,
 * token and captcha id to the server for verification, and an empty token reports the failure with
 * the uid. A user close or any error aborts the withdraw through the shared WithdrawBaseViewModel:
 * it clears its withdrawing flag, flags failure, posts an interrupt event and calls its callback.
 * Server replies go to the handler pairs wrapped in RequestCallback.
 */
package com.common.withdraw.tixian

import android.text.TextUtils
import app.core.AppExitManager
import app.core.EventBusManager
import app.core.EventMessage
import app.core.NetworkHelper
import app.core.ParamsBuilder
import app.core.RequestCallback
import app.core.WithdrawApi
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener
import java.util.TreeMap

class YiDunCaptchaListener(val viewModel: WithdrawBaseViewModel) : CaptchaListener {

    override fun onClose(closeType: Captcha.CloseType) {
        // Only the user closing the captcha interrupts the withdraw. Every other close type does nothing.
        when {
            closeType == Captcha.CloseType.USER_CLOSE -> {
                //中断提现并通知
                viewModel.withdrawing = false
                viewModel.withdrawFailLiveData.value = true
                val message = EventMessage()
                message.type = "EVENT_TYPE_INTERRUPT"
                EventBusManager.getInstance().post(message)
                viewModel.callback.invoke(0, null)
            }
        }
    }

    //错误回调
    override fun onError(errorCode: Int, msg: String) {
        // Every captcha error takes the same interrupt path as a user close, whatever errorCode or
        // msg say.
        onClose(Captcha.CloseType.USER_CLOSE)
    }

    override fun onValidate(result: String, validate: String, msg: String, captchaType: String, errorValidate: String) {
        // Success is decided only by validate; result, msg, captchaType and errorValidate are not
        // read.
        if (!TextUtils.isEmpty(validate)) {
            //验证成功
            val captchaId = viewModel.withdrawInfo?.captcha_id ?: ""
            NetworkHelper.getClient(viewModel).enqueueTracked(
                    RetrofitApiManager.getInstance().getApiService(WithdrawApi::class.java).requestYiDunVerify("", ParamsBuilder.sign(TreeMap<String, String>().apply {
                        put("uid", AppExitManager.getInstance().getUid())
                        if (!TextUtils.isEmpty(validate)) {
                            put("validate", validate)
                        }
                        if (!TextUtils.isEmpty(captchaId)) {
                            put("captcha_id", captchaId)
                        }
                    }))
                    , RequestCallback(YiDunVerifyResultHandler(viewModel), YiDunVerifyFailHandler(viewModel))
            )
        } else {
            //验证失败
            NetworkHelper.getClient(viewModel).enqueueTracked(
                    RetrofitApiManager.getInstance().getApiService(WithdrawApi::class.java).reportYiDunVerifyError("", ParamsBuilder.sign(TreeMap<String, String>().apply {
                        // On failure only the uid is sent, with no detail of the failed attempt.
                        put("uid", AppExitManager.getInstance().getUid())
                    }))
                    , RequestCallback(ReportYiDunVerifyErrorResultHandler(viewModel), ReportYiDunVerifyErrorFailHandler)
            )
        }
    }

    override fun onCaptchaShow() {
    }
}
