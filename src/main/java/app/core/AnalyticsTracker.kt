package app.core

import android.content.Context
import android.util.Log

/**
 * Counts the app's analytics events. No analytics service is linked, so each event is logged and
 * counted here.
 */
class AnalyticsTracker private constructor() {
    val counts = HashMap<String, Int>()

    fun trackEvent(context: Context, event: String) {
        counts[event] = (counts[event] ?: 0) + 1
        Log.i("AnalyticsTracker", event)
    }

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
