/*
 * Logs each report's URL with the response status at info level, or with the failure message at
 * warn level.
 */
package core

import android.util.Log
import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 上报结果只记日志，不影响页面
 */
class ReportCallback : Callback<QdResponse<Any>> {
    override fun onResponse(call: Call<QdResponse<Any>>, response: Response<QdResponse<Any>>) {
        // A missing body logs the status as null.
        Log.i("ReportCallback", "${call.request().url} ${response.body()?.status}")
    }

    override fun onFailure(call: Call<QdResponse<Any>>, t: Throwable) {
        Log.w("ReportCallback", "${call.request().url} ${t.message}")
    }
}
