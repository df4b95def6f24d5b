package app.core

/**
 * One trace record: its kind ("NP", "EX"), time, device id, sequence number and options.
 */
class TraceRecord(
    @JvmField val kind: String,
    @JvmField val timestamp: Long,
    @JvmField val identifier: TraceIdentifier,
    @JvmField val sequence: Short,
    @JvmField val options: TraceOptions
) {
    companion object {
        @JvmStatic
        fun create(kind: String, timestamp: Long, identifier: TraceIdentifier, sequence: Short, options: TraceOptions) =
            TraceRecord(kind, timestamp, identifier, sequence, options)
    }
}
