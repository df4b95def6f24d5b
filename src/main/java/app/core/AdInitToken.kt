package app.core

/** One ad SDK init request: which try it is and when it started (elapsedRealtime). */
class AdInitToken(val code: Int, val startTime: Long)
