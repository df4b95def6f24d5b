package com.gm.home.viewmodel

import androidx.lifecycle.ViewModel
import app.core.AppExitManager
import app.core.RealNameAuthCallback
import app.core.SimpleToast
import com.garrilix.common.bean.RealNameAuthResultBean
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends the user's name and ID number to the server's real-name check. */
class RealNameAuthViewModel : ViewModel() {
    /**
     * preventAddiction is "1" when the anti-addiction checks are on. On success the callback gets
     * the server's answer; a refusal shows its message and leaves the dialog open.
     */
    fun submitRealName(name: String, idCard: String, preventAddiction: String, callback: RealNameAuthCallback) {
        val params = mapOf(
            "uid" to AppExitManager.getInstance().getUid(),
            "name" to name,
            "id_card" to idCard,
            "is_prevent_addiction" to preventAddiction,
        )
        RetrofitApiManager.getInstance().getApiService(HomeApi::class.java).submitRealName(params)
            .enqueue(object : Callback<QdResponse<RealNameAuthResultBean>> {
                override fun onResponse(call: Call<QdResponse<RealNameAuthResultBean>>, response: Response<QdResponse<RealNameAuthResultBean>>) {
                    val body = response.body()
                    if (body != null && body.isSuccess) {
                        callback.onRealNameAuthSuccess(body.data)
                    } else {
                        SimpleToast.show(body?.msg ?: response.message(), false, true)
                    }
                }

                override fun onFailure(call: Call<QdResponse<RealNameAuthResultBean>>, t: Throwable) {
                    SimpleToast.show(t.message ?: "", false, true)
                }
            })
    }
}
