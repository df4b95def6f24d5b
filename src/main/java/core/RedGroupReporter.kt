/*
 * Posts a red-group event as form fields uid and event to Users/redGroupEvent through the shared
 * Retrofit service; the call is queued, and the caller's ReportCallback gets the result.
 */
package core

import app.core.AppExitManager
import com.daltalin.gm.constants.RedGroupEvent
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 红包群事件上报（如从通知栏进入）
 */
object RedGroupReporter {

    interface RedGroupApi {
        @FormUrlEncoded
        @POST("Users/redGroupEvent")
        fun report(@FieldMap params: Map<String, String>): Call<QdResponse<Any>>
    }

    fun reportRedGroupEvent(event: RedGroupEvent, callback: ReportCallback) {
        // The event is sent by its enum name, so renaming a RedGroupEvent constant changes what
        // the server receives.
        val params = mapOf("uid" to AppExitManager.getInstance().getUid(), "event" to event.name)
        RetrofitApiManager.getInstance().getApiService(RedGroupApi::class.java).report(params).enqueue(callback)
    }
}
