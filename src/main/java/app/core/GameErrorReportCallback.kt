/*
 * Retrofit callback that only logs the report's outcome: the response body's status (null without
 * a body), or on failure the throwable's message, empty when it has none.
 */
package app.core

import android.util.Log
import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 游戏异常上报结果只记日志
 */
class GameErrorReportCallback : Callback<QdResponse<Any>> {
    override fun onResponse(call: Call<QdResponse<Any>>, response: Response<QdResponse<Any>>) {
        Log.i("GameErrorReport", "status ${response.body()?.status}")
    }

    override fun onFailure(call: Call<QdResponse<Any>>, t: Throwable) {
        Log.w("GameErrorReport", t.message ?: "")
    }
}
