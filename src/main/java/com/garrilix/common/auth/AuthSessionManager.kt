/*
 * Runs one auth-token refresh at a time and ends it once, whichever comes first of request
 * callback, synchronous failure or a 65 s timeout. startRefresh arms a TimeoutTask, starts the
 * request through AuthTokenRequester and keeps the returned control only while its generation is
 * still current. completeRefresh acts only for the generation that is state.activeId. It clears
 * the active flag, bumps the counter on success, drains the waiters, cancels the timeout and any
 * pending request, then notifies waiters on the main thread. state.lock guards SessionTimer
 * fields; lock guards the timeout and request bookkeeping, and the two are never held together
 * here.
 */
package com.garrilix.common.auth

import android.os.Handler
import android.os.Looper

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import app.core.AuthError
import app.core.KeyValueSet
import app.core.RefreshCompletion
import app.core.SessionTimer

object AuthSessionManager {

    val state = SessionTimer()

    private val refreshing = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val lock = Any()
    /**
     * 0 means no timeout is armed; read and written only under lock.
     */
    private var timeoutGeneration = 0L
    private var timeoutTask: TimeoutTask? = null
    /**
     * Public, but every access shown here is under lock.
     */
    @JvmField var requestGeneration = 0L
    @JvmField var pendingRequest: KeyValueSet? = null

    fun startRefresh(generation: Long) {
        val timeout = TimeoutTask(generation)
        // Recorded before the request starts, because completeRefresh may run synchronously inside
        // requestAuthToken and must find this task to cancel it.
        synchronized(lock) {
            timeoutGeneration = generation
            timeoutTask = timeout
        }
        // 超时后强制结束本轮刷新
        mainHandler.postDelayed(timeout, 65_000L)
        val control = try {
            AuthTokenRequester.requestAuthToken { error ->
                val authError = error?.let {
                    // A null error means success; otherwise the HTTP code and message carry over.
                    AuthError(it.getCode(), it.message)
                }
                completeRefresh(generation, authError)
            }
        } catch (error: RuntimeException) {
            // A synchronous throw ends the refresh at once with code -1.
            completeRefresh(
                generation,
                AuthError(-1, error.message ?: "token refresh failed")
            )
            null
        } catch (error: LinkageError) {
            completeRefresh(
                generation,
                AuthError(-1, "token refresh unavailable")
            )
            null
        }
        if (control != null) {
            synchronized(lock) {
                // A mismatch means the refresh already ended, for example a blank-uid callback or
                // the timeout fired. The late control is then cancelled and disposed instead of
                // stored.
                if (timeoutGeneration == generation) {
                    requestGeneration = generation
                    pendingRequest = control
                } else {
                    (control.cancelled as AtomicBoolean).set(true)
                    (control.disposable as AtomicReference<Disposable?>).getAndSet(null)?.dispose()
                }
            }
        }
    }

    @JvmStatic
    fun completeRefresh(generation: Long, error: AuthError?) {
        val completion = synchronized(state.lock) {
            // A stale or repeated completion, such as a callback arriving after the timeout,
            // returns null here and does nothing else.
            if (!state.active || generation != state.activeId) return@synchronized null
            state.active = false
            state.activeId = 0L
            if (error == null) {
                // Counted only on success; it wraps from Long.MAX_VALUE to 1, never to 0 or a
                // negative value.
                state.counter = if (state.counter == Long.MAX_VALUE) {
                    1L
                } else {
                    state.counter + 1L
                }
            }
            // The waiters are copied and cleared under the lock so they are called after it is
            // released.
            val callbacks = state.waiters.toList()
            state.waiters.clear()
            RefreshCompletion(callbacks, error)
        } ?: return

        val staleTimeout = synchronized(lock) {
            // A task armed by a newer generation is left in place.
            val task = if (timeoutGeneration == generation) timeoutTask else null
            if (timeoutGeneration == generation) {
                timeoutGeneration = 0L
                timeoutTask = null
            }
            if (requestGeneration == generation) {
                requestGeneration = 0L
                // A request still in flight, as at a timeout, is cancelled and disposed.
                pendingRequest?.let {
                    (it.cancelled as AtomicBoolean).set(true)
                    (it.disposable as AtomicReference<Disposable?>).getAndSet(null)?.dispose()
                }
                pendingRequest = null
            }
            task
        }
        // Removing is harmless when this call came from the timeout itself.
        staleTimeout?.let { mainHandler.removeCallbacks(it) }

        val count = completion.callbacks.size
        // 在主线程逐个通知等待方，单个回调的异常不影响其余回调
        val deliver = {
            for (callback in completion.callbacks) {
                try {
                    val failure = completion.error
                    // Every waiter receives the same outcome.
                    if (failure == null) callback.onSuccess() else callback.onFailure(failure)
                } catch (e: RuntimeException) {
                } catch (e: LinkageError) {
                }
            }
        }
        // Callbacks run inline on the main thread; from other threads they are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver()
        } else {
            mainHandler.post { deliver() }
        }
    }

    /**
     * Carries its generation, so a timeout for a refresh that already ended is dropped by
     * completeRefresh.
     */
    private class TimeoutTask(private val generation: Long) : Runnable {
        override fun run() {
            completeRefresh(generation, AuthError(-3, "token timeout"))
        }
    }
}
