/*
 * Keeps one RequestClients per owner, along with the Retrofit calls it has in flight, so an owner
 * can cancel them all at once. enqueueTracked adds a call to the set before enqueueing it, and
 * each callback removes it again. enqueueCall adapts a ResultCallback onto enqueueTracked. The
 * set's own monitor guards every access because callbacks may arrive on another thread.
 */
package app.core

import com.garrilix.common.bean.RequestFailModel
import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.WeakHashMap

/**
 * 按 ViewModel 记录进行中的请求；结果按 QdResponse 状态分发到 RequestCallback
 */
class RequestClients private constructor() {

    val calls = LinkedHashSet<Call<*>>()

    fun <T> enqueueTracked(call: Call<QdResponse<T>>, callback: RequestCallback<T?>) {
        synchronized(calls) { calls.add(call) }
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                synchronized(calls) { calls.remove(call) }
                val body = response.body()
                when {
                    // A null body, as Retrofit gives for non-2xx replies, fails with the HTTP code
                    // and message.
                    body == null -> callback.fail(RequestFailModel(response.code().toString(), response.message()))
                    // Success delivers data, falling back to result when data is null; both may be
                    // null.
                    body.isSuccess -> callback.success(body.data ?: body.result)
                    else -> callback.fail(RequestFailModel(body.status.toString(), body.msg ?: ""))
                }
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                synchronized(calls) { calls.remove(call) }
                // A cancelled call, such as one cancelled by cancelAll, reports nothing; other
                // failures use code "-1".
                if (!call.isCanceled) callback.fail(RequestFailModel("-1", t.message ?: ""))
            }
        })
    }

    /**
     * 回调为 ResultCallback 的请求：成功交出响应数据，失败交出状态码与原因
     */
    fun <T> enqueueCall(call: Call<QdResponse<T>>, callback: ResultCallback) {
        enqueueTracked(call, RequestCallback<T?>(
            success = { callback.onSuccess(it, QdResponse.STATUS_SUCCESS, "") },
            fail = { callback.onFailed(false, it.errCode.toIntOrNull() ?: -1, it.errMsg) }
        ))
    }

    fun cancelAll() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
    }

    companion object {
        /**
         * Weak keys let an owner's client be collected along with the owner.
         */
        private val clients = WeakHashMap<Any, RequestClients>()

        @JvmStatic
        fun of(owner: Any): RequestClients = synchronized(clients) { clients.getOrPut(owner) { RequestClients() } }
    }
}
