package app.core

import com.garrilix.mvvm.secure.SecureLicenseManager
import com.jinglingmobsec.sdk.http.HttpErrorException
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import com.jinglingmobsec.sdk.http.SubscriberResultListener
import io.reactivex.disposables.Disposables
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TreeMap

/**
 * Sends one backend request through the security SDK's Retrofit client, once the SDK licence
 * allows it; when it does not, only [unavailable] is called. A reply whose "status" is
 * QdResponse.STATUS_SUCCESS reaches onSuccess as raw JSON; any other status, HTTP error or
 * transport failure reaches onError (code -1 when there is no status or HTTP code).
 */
object NetworkRequester {

    @JvmStatic
    fun request(
        path: String,
        method: String,
        encrypt: String,
        params: TreeMap<String, String>,
        listener: SubscriberResultListener<String>,
        unavailable: (UnavailableReason) -> Unit
    ) {
        SecureLicenseManager.check({ send(path, method, encrypt, params, listener) }, unavailable)
    }

    private fun send(path: String, method: String, encrypt: String, params: TreeMap<String, String>, listener: SubscriberResultListener<String>) {
        val api = RetrofitApiManager.getInstance().getApiService(SecureApi::class.java)
        val call = if (method.equals("GET", ignoreCase = true)) api.get(path, encrypt, params) else api.post(path, encrypt, params)
        listener.onSubscribe(Disposables.fromAction { call.cancel() })
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    listener.onError(HttpErrorException(response.code(), response.message()))
                    return
                }
                val json = runCatching { JSONObject(body) }.getOrNull()
                val status = json?.optInt("status", -1) ?: -1
                if (status == QdResponse.STATUS_SUCCESS) {
                    listener.onSuccess(body)
                } else {
                    listener.onError(HttpErrorException(status, json?.optString("msg").orEmpty()))
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                listener.onError(HttpErrorException(-1, t.message ?: t.javaClass.simpleName))
            }
        })
    }
}
