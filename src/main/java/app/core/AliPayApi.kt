package app.core

import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 支付宝授权接口：返回调起支付宝授权所需的 authInfo 串
 */
interface AliPayApi {
    @POST("Users/aliPayAuth")
    fun requestGetALiPayAuth(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<String>>
}
