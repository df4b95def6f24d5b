/*
 * Sends game-related form posts, each carrying one JSON string in the field data, and turns the
 * typed responses into success or failure calls on a GameRequestCallback. Typed requests go
 * through dispatch, which accepts a response only when it has a successful body with non-null
 * data. The error report hands the caller's Retrofit callback over unchanged. gameRequest keeps
 * one instance per owner.
 */
package com.daltalin.gm.request

import app.core.GameErrorReportCallback
import com.daltalin.gm.bean.WithdrawRecordBean
import com.daltalin.gm.bean.YiDunVerifyBean
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 游戏相关请求；参数为 JSON 串，以表单字段 data 提交
 */
class GameBBZRequest {

    interface GameApi {
        @FormUrlEncoded
        @POST("Game/errorReport")
        fun gameErrorReport(@Field("data") data: String): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("Users/reportPermission")
        fun reportPermission(@Field("data") data: String): Call<QdResponse<YiDunVerifyBean>>

        @FormUrlEncoded
        @POST("Withdraw/withdrawRecord")
        fun getWithdrawRecord(@Field("data") data: String): Call<QdResponse<WithdrawRecordBean>>
    }

    /**
     * Fetched from the shared Retrofit manager on every access rather than stored.
     */
    private val api: GameApi
        get() = RetrofitApiManager.getInstance().getApiService(GameApi::class.java)

    fun requestGameErrorReport(callback: GameErrorReportCallback) {
        // The payload is fixed, so this call only ever reports the webgl_lost type.
        api.gameErrorReport("{\"type\":\"webgl_lost\"}").enqueue(callback)
    }

    fun reportPermission(json: String, callback: GameRequestCallback<YiDunVerifyBean>) {
        api.reportPermission(json).enqueue(dispatch(callback))
    }

    fun getWithdrawRecord(json: String, callback: GameRequestCallback<WithdrawRecordBean>) {
        api.getWithdrawRecord(json).enqueue(dispatch(callback))
    }

    private fun <T> dispatch(callback: GameRequestCallback<T>) = object : Callback<QdResponse<T>> {
        override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
            val body = response.body()
            val data = body?.data
            // Example: an HTTP 200 whose body succeeds but has null data goes to failCallback with
            // the body's msg. With no body at all, the HTTP status message is passed instead.
            if (body != null && body.isSuccess && data != null) callback.callback(data) else callback.failCallback(body?.msg ?: response.message())
        }

        override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
            // Network or parsing errors; the message passed on may be null.
            callback.failCallback(t.message)
        }
    }
}

/**
 * Weak keys let an owner's entry go once the owner is no longer reachable. Owners are compared by
 * equals.
 */
private val requests = java.util.WeakHashMap<Any, GameBBZRequest>()

/**
 * 取 owner（ViewModel）所用的游戏请求
 */
fun gameRequest(owner: Any): GameBBZRequest = synchronized(requests) { requests.getOrPut(owner) { GameBBZRequest() } }
