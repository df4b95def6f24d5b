/*
 * Forwards messages to Android's log at debug level.
 */
package app.core

import android.util.Log

object DebugLogger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
