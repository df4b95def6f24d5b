package app.core

/**
 * The device id a trace record is filed under.
 */
class TraceIdentifier(@JvmField val deviceId: String)
