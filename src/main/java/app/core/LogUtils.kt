/*
 * Log wrappers; e logs under tag LogUtils with its stack trace.
 */
package app.core

import android.util.Log

object LogUtils {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(error: Throwable) {
        Log.e("LogUtils", error.message, error)
    }
}
