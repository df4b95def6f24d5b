package app.core

import android.os.SystemClock

/**
 * Times the reward sessions: start gives the begin time; the steps after it keep nothing, since
 * nothing reads how long a session ran.
 */
object TimingTracker {
    fun start(typeCode: Int): Long = SystemClock.elapsedRealtime()

    fun mark(begin: Long) {}

    fun stop(begin: Long) {}

    fun abandon(begin: Long) {}

    fun complete(begin: Long) {}
}
