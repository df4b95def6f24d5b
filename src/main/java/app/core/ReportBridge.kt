package app.core

import android.util.Log

/**
 * Sink of the numeric diagnostic events (event id, code, duration, value, type).
 */
class ReportBridge {
    fun report(eventId: Int, code: Int, duration: Long, value: Long, type: Int) {
        Log.i("ReportBridge", "$eventId code=$code duration=$duration value=$value type=$type")
    }

    companion object {
        val instance = ReportBridge()
    }
}
