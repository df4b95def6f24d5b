/*
 * Declares two Retrofit POST calls under Users/. Each takes the Cache-Control header value and a
 * string map body, and returns an unexecuted Call whose QdResponse payload is a string or Any.
 */
package app.core

import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 支付宝授权接口：返回调起支付宝授权所需的 authInfo 串；另有账号注销接口
 */
interface AliPayApi {
    @POST("Users/aliPayAuth")
    fun requestGetALiPayAuth(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<String>>

    /** Deletes the signed-in account (params carry its uid). */
    @POST("Users/clearUser")
    fun requestClearUser(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<Any>>
}
