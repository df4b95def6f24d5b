package app.core

/**
 * Options of a trace record; none are set by default.
 */
class TraceOptions
