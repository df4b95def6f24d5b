package app.core

/**
 * One business flow; its statistic collects the flow's events.
 */
class BizContext {
    @JvmField
    val statistic = StatisticRecorder()
}
