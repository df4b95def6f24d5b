package app.core

import android.content.Context

object ActivityUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** Stores the recorder's items for the event at once, under the value as key. */
    @JvmStatic
    fun recordStatistic(context: Context, recorder: StatisticRecorder, event: String?, value: String?) {
        StatisticStore.stash(context, recorder.format(event), value)
    }
}
