/*
 * Declares the Retrofit endpoints that the home module's view models call. Every endpoint is a
 * POST whose reply is wrapped in QdResponse. Each method returns an unexecuted Call, so the caller
 * chooses when to enqueue it. All endpoints except agreement send a string map as form fields.
 */
package com.gm.home.viewmodel

import com.garrilix.common.bean.AgreementBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.PreventAddictionResultBean
import com.garrilix.common.bean.RealNameAuthResultBean
import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server calls of the start: the agreement text, login with the config, real-name and anti-addiction. */
interface HomeApi {
    @POST("Users/agreement")
    fun agreement(): Call<QdResponse<AgreementBean>>

    @FormUrlEncoded
    @POST("Users/login")
    fun login(@FieldMap params: Map<String, String>): Call<QdResponse<AppConfigBean>>

    @FormUrlEncoded
    @POST("Users/realName")
    fun submitRealName(@FieldMap params: Map<String, String>): Call<QdResponse<RealNameAuthResultBean>>

    @FormUrlEncoded
    @POST("Users/reportUseTime")
    fun reportUseTime(@FieldMap params: Map<String, String>): Call<QdResponse<PreventAddictionResultBean>>

    /**
     * Returns the same result type as reportUseTime, so a single callback class can handle both
     * replies.
     */
    @FormUrlEncoded
    @POST("Users/noAdultTip")
    fun noAdultTip(@FieldMap params: Map<String, String>): Call<QdResponse<PreventAddictionResultBean>>
}
