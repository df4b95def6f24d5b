package app.core

import android.os.Debug

/**
 * Readings of this process for the ad preload budgets.
 */
object ProcessInfo {
    /** The process's memory use (proportional set size) in megabytes; -1 when unreadable. */
    @JvmStatic
    fun currentId(): Int = try {
        (Debug.getPss() / 1024L).toInt()
    } catch (e: RuntimeException) {
        -1
    }
}
