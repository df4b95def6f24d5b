package app.core

import android.util.Log

/**
 * Sink of the numeric diagnostic events (event id, code, duration, value, type).
 */
class ReportBridge {
    val lock = Any()
    /** A state handed in while a new one is being made; it wins over the new one. */
    var pendingState: DiagnosticState? = null
    var state: DiagnosticState = DiagnosticState.empty()
        private set

    fun createState(): DiagnosticState = DiagnosticState.empty()

    fun applyState(newState: DiagnosticState) {
        state = newState
    }

    fun report(eventId: Int, code: Int, duration: Long, value: Long, type: Int) {
        Log.i("ReportBridge", "$eventId code=$code duration=$duration value=$value type=$type")
    }

    fun report(eventId: Int, code: Int, duration: Long, value: Int, type: Int) = report(eventId, code, duration, value.toLong(), type)

    /** Every report is logged. */
    fun isEnabled(): Boolean = true

    companion object {
        val instance = ReportBridge()
        val INSTANCE get() = instance
    }
}
