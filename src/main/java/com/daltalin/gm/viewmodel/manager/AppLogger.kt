/*
 * Writes debug and warning lines to the Android log, tagged GMManager unless another tag is
 * passed.
 */
package com.daltalin.gm.viewmodel.manager

import android.util.Log

/**
 * Log of the JS-host managers.
 */
object AppLogger {
    fun d(msg: String, tag: String = "GMManager") {
        Log.d(tag, msg)
    }

    fun w(msg: String, tag: String = "GMManager") {
        Log.w(tag, msg)
    }
}
