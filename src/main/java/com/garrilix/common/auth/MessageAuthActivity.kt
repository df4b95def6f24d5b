/*
 * Sends an SMS code request and a verify request for the typed phone number, both keyed by the
 * current uid, through a Retrofit service made from SmsApi. Both buttons share one callback
 * builder: a non-null successful body runs the given action, and anything else shows a toast. Only
 * the verify action sets verified and finishes the page. onDestroy posts that flag, so the event
 * carries false unless a verify reply succeeded.
 */
package com.garrilix.common.auth

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.core.AppExitManager
import app.core.EventBusManager
import app.core.SimpleToast
import app.core.UserVerifyEvent
import com.garrilix.common.R
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 短信验证页：发送验证码并校验，结果以 UserVerifyEvent 通知发起验证的页面；未通过就离开视为失败
 */
class MessageAuthActivity : AppCompatActivity() {

    /**
     * Form-encoded POSTs: each map entry becomes one form field, and each path is relative to the
     * shared Retrofit manager's base URL.
     */
    interface SmsApi {
        @FormUrlEncoded
        @POST("Users/sendSmsCode")
        fun sendCode(@FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("Users/smsVerify")
        fun verify(@FieldMap params: Map<String, String>): Call<QdResponse<Any>>
    }

    /**
     * Stays false unless a verify reply succeeds; onDestroy is the only reader.
     */
    private var verified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        val phone = requireViewById<EditText>(R.id.phone_et)
        val code = requireViewById<EditText>(R.id.code_et)
        val api = RetrofitApiManager.getInstance().getApiService(SmsApi::class.java)
        requireViewById<Button>(R.id.send_code_btn).setOnClickListener {
            // Sending a code has no success action, so its reply matters only when it fails and a
            // toast shows.
            api.sendCode(mapOf("uid" to AppExitManager.getInstance().getUid(), "phone" to phone.text.toString()))
                .enqueue(callback { })
        }
        requireViewById<Button>(R.id.verify_btn).setOnClickListener {
            api.verify(
                mapOf(
                    "uid" to AppExitManager.getInstance().getUid(),
                    "phone" to phone.text.toString(),
                    "code" to code.text.toString()
                )
            ).enqueue(callback {
                // Set before finish so that onDestroy reports success.
                verified = true
                finish()
            })
        }
    }

    private fun callback(onSuccess: () -> Unit) = object : Callback<QdResponse<Any>> {
        override fun onResponse(call: Call<QdResponse<Any>>, response: Response<QdResponse<Any>>) {
            val body = response.body()
            // Retrofit leaves the body null on a non-2xx reply, so the toast then falls back to
            // the HTTP status message.
            if (body != null && body.isSuccess) onSuccess() else SimpleToast.show(body?.msg ?: response.message(), false, false)
        }

        override fun onFailure(call: Call<QdResponse<Any>>, t: Throwable) {
            // Network or parse failures show the throwable's message, or an empty string when it
            // has none.
            SimpleToast.show(t.message ?: "", false, false)
        }
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, and also when the user backs out without verifying, so
        // the listener learns the outcome either way.
        EventBusManager.getInstance().post(UserVerifyEvent(verified))
        super.onDestroy()
    }
}
