// Stand-in for the update helper the app calls as com.azhon.appupdate.helper.UpdateHelper (no served class has this name):
// only what the app calls. It asks the app's backend (Users/appVersion) for the latest version.
package com.azhon.appupdate.helper

import android.app.Activity
import android.widget.Toast
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.POST

class UpdateHelper private constructor() {
    interface VersionApi {
        @POST("Users/appVersion")
        fun latest(): Call<QdResponse<VersionBean>>
    }

    /** The latest version as the server gives it. */
    class VersionBean {
        var version_code = 0L
        var version_name = ""
        var update_desc = ""
    }

    /**
     * Asks for the latest version and reports it in a toast when it is newer than the installed
     * one; reportLatest also reports being up to date. A failed check is reported too.
     */
    fun checkUpdate(activity: Activity, reportLatest: Boolean) {
        RetrofitApiManager.getInstance().getApiService(VersionApi::class.java).latest()
            .enqueue(object : Callback<QdResponse<VersionBean>> {
                override fun onResponse(call: Call<QdResponse<VersionBean>>, response: Response<QdResponse<VersionBean>>) {
                    val latest = response.body()?.data
                    val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).longVersionCode
                    when {
                        latest == null -> report(activity, "检查更新失败")
                        latest.version_code > installed -> report(activity, "发现新版本 ${latest.version_name}：${latest.update_desc}")
                        reportLatest -> report(activity, "已是最新版本")
                    }
                }

                override fun onFailure(call: Call<QdResponse<VersionBean>>, t: Throwable) {
                    report(activity, "检查更新失败：${t.message}")
                }
            })
    }

    private fun report(activity: Activity, message: String) {
        activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private val instance = UpdateHelper()

        @JvmStatic
        fun getInstance(): UpdateHelper = instance
    }
}
