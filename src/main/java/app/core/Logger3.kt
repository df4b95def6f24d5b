package app.core

import android.util.Log

object Logger3 {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
