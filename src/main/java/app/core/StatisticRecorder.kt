package app.core

/**
 * Collects a flow's statistic items in the order they are added.
 */
class StatisticRecorder {
    private val items = ArrayList<String>()

    @Synchronized
    fun addEvent(tag: String?, event: String?, value: String?) {
        items.add("$tag,$event,$value")
    }

    @Synchronized
    fun addItem(tag: String?, value: String?) {
        items.add("$tag,$value")
    }

    /** The event on the first line, then every item so far, one a line. */
    @Synchronized
    fun format(event: String?): String = (listOf(event.toString()) + items).joinToString("\n")

    companion object {
        /** The throwable's stack trace as text, or "" for null. */
        @JvmStatic
        fun stackTrace(error: Throwable?): String = error?.stackTraceToString() ?: ""
    }
}
