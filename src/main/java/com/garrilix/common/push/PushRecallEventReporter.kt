package com.garrilix.common.push

import android.content.Context
import app.core.AnalyticsTracker

/**
 * Reports that a push brought the user back into the app, as a cold or a warm start.
 */
object PushRecallEventReporter {
    /** The context of a push open still waiting to be reported. */
    @Volatile
    var pendingContext: Context? = null

    fun reportRecall(context: Context, isColdStart: Boolean) {
        AnalyticsTracker.getInstance().trackEvent(context, if (isColdStart) "push_recall_cold" else "push_recall_warm")
    }
}
