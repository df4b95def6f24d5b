package com.garrilix.fingerprint

import app.core.CollectTask
import app.core.DeviceData

/**
 * Keeps the last collected device data. A collection is kept only while it still belongs to the
 * current request and collecting has not been stopped.
 */
object DataProvider {
    val lock = Any()
    var currentRequestId = 0L
    var isStopped = false
    var cachedData: DeviceData? = null
    var cachedAt = 0L
    private val running = HashSet<CollectTask>()

    /** Drops data that nobody keeps. */
    fun release(data: DeviceData?) {
        data?.values?.clear()
    }

    fun finishTask(task: CollectTask) {
        synchronized(lock) {
            running.remove(task)
        }
    }
}
