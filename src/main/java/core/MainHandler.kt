/*
 * One Handler bound to the main looper; posted tasks run on the UI thread after the delay.
 */
package core

import android.os.Handler
import android.os.Looper

/**
 * 主线程 Handler
 */
object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = handler.postDelayed(task, delayMillis)
}
