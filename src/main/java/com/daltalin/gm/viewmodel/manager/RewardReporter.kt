package com.daltalin.gm.viewmodel.manager

import android.app.Activity
import app.core.AnalyticsTracker

/** Counts a shown reward video in analytics: under its tag, or its id when it has no tag. */
object RewardReporter {
    fun report(activity: Activity?, tag: String, id: String) {
        activity ?: return
        AnalyticsTracker.getInstance().onEvent(activity, tag.ifEmpty { id })
    }
}
