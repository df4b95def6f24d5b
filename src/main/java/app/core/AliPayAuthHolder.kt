package app.core

import com.alipay.sdk.app.AuthTask
import com.common.withdraw.tixian.WithdrawBaseViewModel

/**
 * 支付宝授权请求回调：拿到 authInfo 后在子线程调起支付宝授权，
 * 成功（9000）则把授权结果作为提现附加参数并继续提现，否则中断提现
 */
class AliPayAuthHolder(@JvmField var helper: AliPayAuthHelper?) : ResultCallback {
    @JvmField
    var client: Any? = null

    @JvmField
    var viewModel: WithdrawBaseViewModel? = null

    override fun onSuccess(obj: Any?, resultCode: Int, msg: String?) {
        // Returns without starting authorization when the helper or its activity has been cleared.
        val activity = helper?.activity ?: return
        // A null payload becomes an empty authInfo, which is still passed to authV2.
        val authInfo = obj?.toString() ?: ""
        Thread {
            val result = AuthTask(activity).authV2(authInfo, true)
            val model = viewModel ?: return@Thread
            // Only status 9000 continues the withdrawal; any other status stops it.
            if (result["resultStatus"] == "9000") {
                model.extraParam = result["result"]
                // Runs on the worker thread, not the main thread, unlike the stop paths.
                helper?.let { WithdrawModelInvoker(it).invoke() }
            } else {
                MainThreadDispatcher.post(WithdrawTask(model, 0))
            }
        }.start()
    }

    override fun onFailed(isCancel: Boolean, resultCode: Int, msg: String?) {
        val model = viewModel ?: return
        // A cancel stops the withdrawal without a toast; any other failure shows msg first.
        if (!isCancel) ToastHelper.show(1, msg)
        MainThreadDispatcher.post(WithdrawTask(model, 0))
    }
}
