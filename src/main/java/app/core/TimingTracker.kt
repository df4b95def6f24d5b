package app.core

import android.os.SystemClock

/**
 * Times the reward sessions: start gives the begin time, the other calls keep how long the
 * session ran until that step.
 */
object TimingTracker {
    @Volatile
    var lastStep: String? = null

    @Volatile
    var lastDurationMs = 0L

    fun start(typeCode: Int): Long = SystemClock.elapsedRealtime()

    fun mark(begin: Long) = record("mark", begin)

    fun stop(begin: Long) = record("stop", begin)

    fun abandon(begin: Long) = record("abandon", begin)

    fun complete(begin: Long) = record("complete", begin)

    private fun record(step: String, begin: Long) {
        if (begin == 0L) return
        lastStep = step
        lastDurationMs = SystemClock.elapsedRealtime() - begin
    }
}
