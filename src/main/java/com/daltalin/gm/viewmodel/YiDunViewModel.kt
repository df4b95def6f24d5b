/*
 * Drives HTProtect risk checks: it initialises the SDK once, records views to watch, obtains a
 * token for a business type and uploads it with the user id and a scene. runCheck races a 5 s
 * timeout task against the token callback. Both share one AtomicBoolean, and finishWithCode lets
 * only the first of them call back. Bound views and the handler live in the companion, shared by
 * every instance.
 */
package com.daltalin.gm.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import app.core.AppExitManager
import com.garrilix.common.app.JlApp
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import com.netease.htprotect.HTProtect
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 易盾风控：启动防护、登记需要采集触摸行为的控件，取风控 token 并上报服务端校验
 */
class YiDunViewModel : BaseViewModel() {

    interface YiDunApi {
        @FormUrlEncoded
        @POST("Users/yiDunToken")
        fun sendToken(@FieldMap params: Map<String, String>): Call<QdResponse<Any>>
    }

    fun startProtect(type: YiDunBusinessType) {
        initBusiness(type)
    }

    fun bindWebView(webView: WebView, name: String) = bindView(webView, name)

    fun bindView(view: View, name: String) {
        // Weak keys drop views once they are collected. Binding the same view again replaces its
        // name.
        synchronized(boundViews) { boundViews[view] = name }
    }

    /**
     * 取 type 场景的风控 token 并上报；结果（是否通过）只回调一次，超时视为失败
     */
    fun runCheck(type: YiDunBusinessType, scene: String, errorCode: Int, callback: ((Boolean) -> Unit)?) {
        initBusiness(type)
        val terminal = AtomicBoolean(false)
        // A null callback becomes a no-op so finishWithCode can always call it.
        val done = callback ?: {}
        // Not removed after success; once the terminal flag is set, this task returns without
        // calling back. It reports code -1 with the full timeout as the elapsed time.
        mainHandler.postDelayed({ finishWithCode(terminal, TIMEOUT_MS, errorCode, done, false, -1, TIMEOUT_MS) }, TIMEOUT_MS)
        HTProtect.getTokenAsync(
            TIMEOUT_MS.toInt(), type.eventName,
            YiDunTokenCallback(AtomicBoolean(false), type, this, scene, terminal, TIMEOUT_MS, errorCode, done)
        )
    }

    /**
     * Uses an empty scene, and the attempt number becomes the error code in the log.
     */
    fun startRiskCheck(type: YiDunBusinessType, attempt: Int, callback: (Boolean) -> Unit) = runCheck(type, "", attempt, callback)

    fun sendToken(token: String, scene: String, callback: Callback<QdResponse<Any>>) {
        // Sent as form fields uid, token and scene.
        val params = mapOf("uid" to AppExitManager.getInstance().getUid(), "token" to token, "scene" to scene)
        RetrofitApiManager.getInstance().getApiService(YiDunApi::class.java).sendToken(params).enqueue(callback)
    }

    /**
     * A null eventName falls back to the OAID event name "oaid".
     */
    fun sendOaidToken(token: String, eventName: String?, callback: Callback<QdResponse<Any>>) =
        sendToken(token, eventName ?: YiDunBusinessType.OAID.eventName, callback)

    companion object {
        const val TIMEOUT_MS = 5000L

        /** HTProtect 产品号，随构建配置 */
        @JvmField
        var productId = "YD00000000000000"

        private val mainHandler = Handler(Looper.getMainLooper())
        val boundViews = WeakHashMap<View, String>()

        @JvmStatic
        fun initBusiness(type: YiDunBusinessType) {
            // Initialises only while the SDK reports that it is not yet initialised.
            if (!HTProtect.isInitialized()) HTProtect.init(JlApp.instance, productId)
        }

        /**
         * 结束一次检测：只有第一次结束会回调 success
         */
        @JvmStatic
        fun finishWithCode(
            terminal: AtomicBoolean, timeoutMs: Long, errorCode: Int, callback: (Boolean) -> Unit,
            success: Boolean, code: Int, elapsed: Long
        ) {
            // compareAndSet makes this once-only. Example: an upload that passes at 1,200 ms calls
            // back true, and the timeout at 5,000 ms then finds the flag set and returns.
            if (!terminal.compareAndSet(false, true)) return
            Log.i("YiDunViewModel", "check $errorCode finished: $success code $code in $elapsed/$timeoutMs ms")
            callback(success)
        }
    }
}
