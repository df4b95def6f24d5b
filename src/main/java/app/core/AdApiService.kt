/*
 * Declares three Retrofit POST calls under Users/. Each takes the Cache-Control header value from
 * its caller and the request fields as a string map body. Each returns an unexecuted Call, whose
 * QdResponse payload is a config bean, a string or Any.
 */
package app.core

import com.garrilix.common.bean.AdIdConfigBean
import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * AdConfigClient 的接口：广告位 id、应用配置（JSON 文本）、游戏事件上报
 */
interface AdApiService {
    @POST("Users/adIdConfig")
    fun requestAdIdConfigTopOn(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<AdIdConfigBean>>

    @POST("Users/appConfig")
    fun requestAppConfigString(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<String>>

    @POST("Users/gameEvent")
    fun reportGameEvent(@Header("Cache-Control") cacheControl: String, @Body params: Map<String, String>): Call<QdResponse<Any>>
}
