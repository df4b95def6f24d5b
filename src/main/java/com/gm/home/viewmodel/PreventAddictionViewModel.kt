package com.gm.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppExitManager
import com.garrilix.common.bean.PreventAddictionResultBean
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reports the app's use time to the anti-addiction service and hands its tips on. */
class PreventAddictionViewModel : ViewModel() {
    /** The answer to a use-time report. */
    val tipLiveData = MutableLiveData<PreventAddictionResultBean?>()
    /** The answer to the no-adult check: a tip blocks entry, no tip lets the user in. */
    val reportResultLiveData = MutableLiveData<PreventAddictionResultBean?>()

    private val api get() = RetrofitApiManager.getInstance().getApiService(HomeApi::class.java)

    fun reportUseDuration(seconds: Int) {
        val params = mapOf("uid" to AppExitManager.getInstance().getUid(), "duration" to seconds.toString())
        api.reportUseTime(params).enqueue(Answer(tipLiveData))
    }

    fun showNoAdultTip() {
        api.noAdultTip(mapOf("uid" to AppExitManager.getInstance().getUid())).enqueue(Answer(reportResultLiveData))
    }

    /** Posts a successful answer's data; a failed call posts nothing. */
    private class Answer(private val target: MutableLiveData<PreventAddictionResultBean?>) :
        Callback<QdResponse<PreventAddictionResultBean>> {
        override fun onResponse(call: Call<QdResponse<PreventAddictionResultBean>>, response: Response<QdResponse<PreventAddictionResultBean>>) {
            val body = response.body()
            if (body != null && body.isSuccess) {
                target.value = body.data ?: PreventAddictionResultBean()
            }
        }

        override fun onFailure(call: Call<QdResponse<PreventAddictionResultBean>>, t: Throwable) {}
    }
}
