/*
 * Tasks run through one main-looper handler, so each runs on the main thread.
 */
package app.core

import android.os.Handler
import android.os.Looper

/**
 * 主线程调度：post 入队执行（可延时），dispatch 在主线程时直接执行
 */
object MainThreadDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) = handler.post(task)

    @JvmStatic
    fun post(task: Runnable, delayMillis: Long) = handler.postDelayed(task, delayMillis)

    @JvmStatic
    fun dispatch(task: Runnable) {
        // Off the main thread the task is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }
}
