/*
 * Starts token refreshes for AuthSessionManager. Session state is claimed under its lock and a
 * generation is handed to startRefresh. The request sends the uid to Users/authToken via
 * SecureClient.request, and the control it returns lets the manager cancel the request later.
 */
package com.garrilix.common.auth

import com.jinglingmobsec.sdk.http.HttpErrorException
import com.garrilix.mvvm.secure.request

import io.reactivex.disposables.Disposable

import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import app.core.AppExitManager
import app.core.AuthResponseCallback
import app.core.DelayedResult
import app.core.IdleResult
import app.core.KeyValueSet
import app.core.SecureClient

/**
 * 认证 Token 请求层
 *
 * 公开 API 面：
 *  - refreshForLegacyCaller()：旧入口，按当前是否刷新中触发或加入刷新
 *  - requestAuthToken(callback)：发起一次 authToken 请求，立即返回含取消
 *    开关的 [KeyValueSet]
 */
object AuthTokenRequester {

    /**
     * 旧入口
     */
    @JvmStatic
    fun refreshForLegacyCaller() {
        val session = AuthSessionManager.state
        // The decision is made under session.lock so only one caller can begin. startRefresh runs
        // after the lock is released.
        val decision = synchronized(session.lock) {
            if (session.active) IdleResult
            else DelayedResult(session.begin())
        }
        when (decision) {
            is IdleResult -> {
                // 已有进行中的刷新：不重复发起请求。
            }
            is DelayedResult -> AuthSessionManager.startRefresh(decision.generation)
        }
    }

    /**
     * 发起一次 authToken 请求。返回 [KeyValueSet]，其中含请求的
     * Disposable 和取消标志。
     */
    @JvmStatic
    fun requestAuthToken(callback: (HttpErrorException?) -> Unit): KeyValueSet {
        // Created before any checks, so callers always get a control, even on early failure; the
        // disposable starts empty.
        val control = KeyValueSet().apply {
            disposable = AtomicReference<Disposable>()
            cancelled = AtomicBoolean(false)
        }
        // The same flag is handed to AuthResponseCallback.
        val callbackInvoked = AtomicBoolean(false)

        // Null uid becomes empty, so the blank check covers both. The -2 callback then fires
        // synchronously, before startRefresh can store the control.
        val uid = AppExitManager.getInstance().getUid() ?: ""
        if (uid.isBlank()) {
            if (callbackInvoked.compareAndSet(false, true)) {
                callback(HttpErrorException(-2, "uid unavailable"))
            }
            return control
        }

        // TreeMap keeps the parameters in key order.
        val authParams = TreeMap<String, String>().apply {
            this["uid"] = uid
        }
        SecureClient.request(
            "Users/authToken",
            "POST",
            "3",
            authParams,
            AuthResponseCallback(control, callbackInvoked, callback)
        )

        return control
    }
}
