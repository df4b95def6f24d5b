/*
 * Handles the reply to an access_token request. The reply counts as a success only when the body
 * parses as JSON with an access_token key. Every outcome is handled on the main thread.
 */
package app.core

import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.daltalin.gm.viewmodel.GameViewModel
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.utils.GsonUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * 微信 access_token 请求回调。type 1 绑定：凭证作为提现附加参数，标记已绑定并继续提现；
 * type 2 登录：结果交给页面（成功为 WechatBean，失败为原始响应）
 */
class WeChatTokenCallback(
    val holder: WeChatAuthHolder,
    val type: Int,
    val startTime: Long,
    val attempt: Int
) : Callback {

    init {
        holder.tokenCallback = this
    }

    override fun onFailure(call: Call, e: IOException) {
        // On a network failure, two tasks go to the main thread: first the failure task with 0,
        // then the failure handling with the exception message, or empty text when there is none.
        MainThreadDispatcher.post(WeChatAuthFailureTask(0))
        MainThreadDispatcher.post { fail(holder.viewModel, e.message ?: "") }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read on the callback thread. A missing body becomes empty text, which then
        // fails to parse and counts as a failure.
        val body = response.body?.string() ?: ""
        val ok = try {
            JSONObject(body).has("access_token")
        } catch (e: Exception) {
            false
        }
        MainThreadDispatcher.post {
            // The view model is read when the task runs, so if the holder has no view model by
            // then, the result is dropped.
            val model = holder.viewModel ?: return@post
            if (!ok) {
                WeChatAuthFailureTask(1).run()
                fail(model, body)
            } else if (type == 2) {
                (model as? GameViewModel)?.sdkEvent?.value = GsonUtil.jsonToBean(body, WechatBean::class.java)
            } else {
                model.extraParam = body
                model.withdrawInfo?.bind_wx = true
                if (model.mode == 0) {
                    model.startWithdrawFlowDirect(model.withdrawInfo, model.position)
                } else {
                    model.startWithdrawFlow(model.withdrawInfo, model.position)
                }
            }
        }
    }

    private fun fail(model: WithdrawBaseViewModel?, reason: String) {
        model ?: return
        if (type == 2) {
            (model as? GameViewModel)?.sdkEvent?.value = reason
            return
        }
        // Only a binding failure reaches this point. It stops the withdraw and signals it through
        // LiveData and an interrupt event.
        model.withdrawing = false
        model.withdrawFailLiveData.value = true
        EventBusManager.getInstance().post(EventMessage().apply { this.type = "EVENT_TYPE_INTERRUPT" })
    }
}
