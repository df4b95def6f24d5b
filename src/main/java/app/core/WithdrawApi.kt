/*
 * Retrofit declarations of the withdraw endpoints. Each one POSTs a string map, serialized by the
 * converter, against the client's base URL, and wraps the reply in QdResponse with that endpoint's
 * own result type.
 */
package app.core

import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.bean.YiDunVerifyErrorBean
import com.common.withdraw.bean.YiDunVerifyModel
import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 提现与提现校验接口；首个参数为 Cache-Control 请求头
 */
interface WithdrawApi {
    /**
     * The older withdraw path, and the only one whose reply carries a WithdrawResult.
     */
    @POST("Users/withdrawOld")
    fun userWithdrawForOld(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<WithdrawResult>>

    @POST("Users/withdraw")
    fun userWithdraw(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<Any>>

    @POST("Users/yiDunPhoneAuth")
    fun yiDunPhoneAuth(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<Any>>

    @POST("Users/yiDunVerify")
    fun requestYiDunVerify(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<YiDunVerifyModel.Result>>

    /**
     * Reports a failed verification and gets back its own result bean.
     */
    @POST("Users/yiDunVerifyError")
    fun reportYiDunVerifyError(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<YiDunVerifyErrorBean.Result>>
}
