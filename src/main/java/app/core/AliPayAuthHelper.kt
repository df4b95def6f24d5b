/*
 * Builds its AliPayAuthHolder at construction, linking the holder back to this helper. The holder
 * gets the view model and a client from RequestClients.of, and it reads activity through this
 * helper.
 */
package app.core

import android.app.Activity
import com.common.withdraw.tixian.WithdrawBaseViewModel

/**
 * 支付宝授权辅助：持有页面、提现 ViewModel 与授权请求回调
 */
class AliPayAuthHelper(activity: Activity, viewModel: WithdrawBaseViewModel) {
    @JvmField
    var activity: Activity? = activity

    @JvmField
    var viewModel: WithdrawBaseViewModel? = viewModel

    @JvmField
    var authHolder: Any? = AliPayAuthHolder(this).apply {
        client = RequestClients.of(viewModel)
        this.viewModel = viewModel
    }
}
