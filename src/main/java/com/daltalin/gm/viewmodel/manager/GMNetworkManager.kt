/*
 * Sends HTTPS requests for the host bridge and returns each result through an AppActivity
 * callback. httpsRequest turns the JSON body into a sorted parameter map with uid added and
 * assigns a wrapping sequence number. It then reports a start event and builds a
 * StartRequestLambda that runs now or waits on AuthSessionManager's shared state. performRequest
 * snapshots the session counter and passes the request to NetworkRequester with retrying failure
 * and success listeners. handleResponse reports the end event through tryMarkReported and delivers
 * the result only while the captured context is still current.
 */
package com.daltalin.gm.viewmodel.manager

import android.os.Handler
import android.os.SystemClock
import app.core.AuthDecision
import app.core.AuthError
import app.core.AuthPending
import app.core.AuthProceed
import app.core.AuthRefreshStarted
import app.core.AuthWaiter
import app.core.AppExitManager
import app.core.LocationJsonHelper
import app.core.MathUtils
import app.core.NetworkRequester
import app.core.ReportBridge
import app.core.SessionTimer
import app.core.ToastHelper
import app.core.ToastTask
import com.garrilix.common.auth.AuthSessionManager
import com.like.xx.AppActivity
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * HTTPS 请求分发器
 *
 * 根据 [com.garrilix.common.auth.AuthSessionManager] 的鉴权状态，决定立即发起请求、排队等待或先启动刷新。
 */
class GMNetworkManager(val hostContext: LocationJsonHelper) {

    fun httpsRequest(requestId: String, path: String, methodType: String, encrypt: String, json: String) {
        // TreeMap keeps the parameters sorted by key.
        val params: TreeMap<String, String> = TreeMap()
        if (json.isNotEmpty()) {
            // If the JSON is invalid, the constructor throws before any key is copied, so only uid
            // is sent.
            try {
                val jsonObject = JSONObject(json)
                for (key in jsonObject.keys()) {
                    // optString turns non-string values into their string form.
                    val value = jsonObject.optString(key, "")
                    params[key] = value
                }
            } catch (e: Exception) {
            }
        }
        val uid = AppExitManager.getInstance().getUid()
        // A missing uid is sent as an empty string.
        params["uid"] = uid ?: ""

        // The context id is captured now and later compared in isContextValid, so responses for a
        // replaced context are not delivered.
        val contextId = hostContext.contextId()
        // 请求序号自增，超过上限后从 1 重新开始
        var previousId: Long
        var currentId: Long
        // The compare-and-set loop gives each caller a distinct id, so concurrent callers cannot
        // get the same one. Example: 0 becomes 1, and 999999999 wraps to 1.
        do {
            previousId = requestCounter.get()
            currentId = if (previousId < 999999999L) previousId + 1L else 1L
        } while (!requestCounter.compareAndSet(previousId, currentId))

        val startTime = SystemClock.elapsedRealtime()
        // The method is encoded as 1 for GET and 2 for POST (any case) and as 0 for anything else.
        ReportBridge.instance.report(1401, 0, 0L, currentId, when {
                    methodType.equals("GET", ignoreCase = true) -> 1
                    methodType.equals("POST", ignoreCase = true) -> 2
                    else -> 0
                }
        )

        // 额外保护：同一 currentId 只允许报 1 次 end（防并发重复）
        val reported = AtomicBoolean(false)

        val weakSelf: WeakReference<GMNetworkManager> = WeakReference(this)

        val startRequest = StartRequestLambda(weakSelf,requestId,path,methodType,encrypt,params,contextId,currentId,startTime,
                reported
            )

        // Paths that pass this check start at once, without any auth coordination.
        if (SessionTimer.runSecurityCheck(path)) {
            startRequest()
            return
        }

        // 需要鉴权：视会话状态立即执行、排队等待或启动刷新
        val onFailure = ForegroundRefreshFailureLambda(weakSelf,requestId,contextId,currentId,startTime,reported )
        val state = AuthSessionManager.state
        val wrapper = AuthWaiter(startRequest, onFailure)
        // The decision is made under state.lock, but the request or refresh starts after the lock
        // is released.
        val decision: AuthDecision = synchronized(state.lock) {
            if (state.active) {
                state.waiters.add(wrapper)
                AuthPending
            } else if (!state.pendingRefresh) {
                AuthProceed
            } else {
                // A pending refresh with none active: this request queues, begin() opens the
                // refresh, and its id goes to startRefresh.
                state.waiters.add(wrapper)
                AuthRefreshStarted(state.begin())
            }
        }
        when (decision) {
            AuthProceed -> startRequest()
            AuthPending -> {}
            is AuthRefreshStarted -> AuthSessionManager.startRefresh(decision.refreshId)
        }
    }

    companion object {
        private val requestCounter = AtomicLong(0L)

        fun performRequest(self: GMNetworkManager,requestId: String, path: String, methodType: String,encrypt: String, params: TreeMap<String, String>,contextId: Long, currentId: Long,startTime: Long,timeoutRetryTimes: Int, reported: AtomicBoolean  ) {
            val weakSelf = WeakReference(self)
            // pending is shared by the failure and success listeners of this single dispatch.
            val pending = AtomicBoolean(false)
            val state = AuthSessionManager.state
            // The session counter is read under the lock and given to RetryingHttpListener along
            // with the retry count.
            val sessionVersion = synchronized(state.lock) { state.counter }

            val failure = RetryingHttpListener(path, timeoutRetryTimes, pending, weakSelf, requestId, contextId, self, currentId, startTime, reported, methodType, encrypt, params, sessionVersion)
            val success = ExecuteHttpsRequestLambda(pending, weakSelf, requestId, contextId, self, currentId, startTime, reported )
            // NetworkRequester receives a fresh TreeMap copy of params.
            NetworkRequester.request(path,methodType,encrypt, TreeMap(params),failure, success )
        }

        fun handleResponse(manager: GMNetworkManager,requestId: String,requestContextGeneration: Long,diagnosticRequestId: Long,diagnosticStartedAtMs: Long,diagnosticTerminal: AtomicBoolean,msgResult: AuthError,tag: String?   ) {
            // Validity is checked once, so the reported source (1 for current, 3 for stale)
            // matches the delivery decision.
            val isContextValid = manager.isContextValid(requestContextGeneration)

            // If the end event was already reported for this request, nothing is delivered.
            if (!tryMarkReported(diagnosticRequestId,diagnosticStartedAtMs,MathUtils.safeIntClamp(msgResult.code, -1000000, 1000000),if (isContextValid) 1 else 3,diagnosticTerminal )
            ) {
                manager.handleFailure()
                return
            }

            if (!isContextValid) {
                manager.handleFailure()
                return
            }

            manager.deliverResult(msgResult.code, requestId, msgResult.msg)
        }

        // 每个请求只上报一次结束事件
        fun tryMarkReported(currentId: Long,startTime: Long,code: Int, source: Int,reported: AtomicBoolean):  Boolean {
            // Only the first caller for a request flips reported and emits the 1402 end event, and
            // later callers get false.
            if (!reported.compareAndSet(false, true)) {
                return false
            }
            // The duration is clamped to 0 through 3600000 ms, so 5000000 ms is reported as
            // 3600000.
            val durationMs=MathUtils.clamp(SystemClock.elapsedRealtime() - startTime, 0L, 60L * 60L * 1000L)
            ReportBridge.instance.report(1402, code,durationMs, currentId,source)
            return true
        }
    }

    /**
     * Instance shortcut to the companion's tryMarkReported.
     */
    fun tryMarkReported(currentId: Long, startTime: Long, code: Int, source: Int, reported: AtomicBoolean) = Companion.tryMarkReported(currentId, startTime, code, source, reported)

    fun handleFailure() {
        hostContext.contextId()
    }

    fun isContextValid(contextId: Long): Boolean {
        // A result is current only if the generation still matches and both activity and
        // activityProvider() are non-null.
        return contextId == hostContext.contextId() && hostContext.activity != null && hostContext.activityProvider() != null
    }

    /**
     * data is the caller's request id and is used as the wrap key.
     */
    fun deliverResult(code: Int, data: String, msg: String) {
        val payload = JSONObject()
        payload.put("code", code)
        payload.put("msg", msg)
        val response = LocationJsonHelper.wrap(data, payload)
        // For 11007 a non-empty message is shown as a toast, the app exits, and no httpsRequest
        // callback is sent.
        if (code == 11007) {
            // 11007：提示后退出
            if (msg.isNotEmpty()) {
                val args = arrayOfNulls<Any>(0)
                val handler: Handler? = ToastHelper.mainHandler
                if (handler != null) {
                    handler.post(ToastTask(1, msg, args))
                }
            }
            AppExitManager.getInstance().exitApp()
            return
        }
        // Nothing is delivered when activityProvider() returns null.
        hostContext.activityProvider()?.let { (it as AppActivity).callback("httpsRequest", response) }
    }
}
