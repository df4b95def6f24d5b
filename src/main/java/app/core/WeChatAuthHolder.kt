/*
 * Shared state for one WeChat authorization. WeChatTokenCallback registers itself here when it is
 * created, and it reads viewModel when its response is handled.
 */
package app.core

import android.app.Activity
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 微信授权状态：发起授权的页面与 ViewModel、微信 API 实例，loginType 0 绑定、1 登录
 */
class WeChatAuthHolder {
    var activity: Activity? = null
    var viewModel: WithdrawBaseViewModel? = null
    var tokenCallback: WeChatTokenCallback? = null
    var wxApi: IWXAPI? = null
    var loginType = 0
}
