/*
 * Resumes or ends a withdraw on the main thread once payment authorization has finished, using the
 * state the ViewModel kept from the interrupted flow.
 */
package app.core

import com.common.withdraw.tixian.WithdrawBaseViewModel

/**
 * 授权结束后在主线程继续提现：type 1 支付宝已授权，按原方式继续提现；其他为授权失败，中断提现
 */
class WithdrawTask(val model: WithdrawBaseViewModel, val type: Int) : NamedRunnable() {
    override fun run() {
        if (type == 1) {
            // Marks the channel as bound so the resumed flow treats it as authorized.
            model.withdrawInfo?.bind_zfb = true
            // Mode 0 resumes through the direct flow and any other mode through the full flow, the
            // same choice WithdrawResumeHandler makes.
            if (model.mode == 0) {
                model.startWithdrawFlowDirect(model.withdrawInfo, model.position)
            } else {
                model.startWithdrawFlow(model.withdrawInfo, model.position)
            }
        } else {
            // Clears withdrawing before the fail value is posted, so observers already see the
            // flow as stopped.
            model.withdrawing = false
            model.withdrawFailLiveData.value = true
            EventBusManager.getInstance().post(EventMessage().apply { this.type = "EVENT_TYPE_INTERRUPT" })
        }
    }
}
