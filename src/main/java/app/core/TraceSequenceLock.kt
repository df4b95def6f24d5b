package app.core

/**
 * Its class object guards the trace sequence counter.
 */
class TraceSequenceLock
