/*
 * A Runnable that formats the sink's collected statistic items under the event, then stores the
 * text in preferences with value as the key.
 */
package app.core

import android.content.Context

/**
 * Stashes one event's statistic off the calling thread.
 */
class StatisticStashTask(
    private val context: Context,
    private val sink: BizContext,
    private val event: String?,
    private val value: String?,
    @JvmField val mode: Int,
    @JvmField val retries: Int
) : Runnable {
    override fun run() {
        try {
            StatisticStore.stash(context, sink.statistic.format(event), value)
        } catch (t: Throwable) {
            LogUtils.e(t)
        }
    }
}
