package app.core

/**
 * What a request retried after error 11008 does: retry at once (the token was already renewed),
 * wait for the running refresh, or start the refresh round [delay] it begun.
 */
object ProceedNow

object AlreadyPending

class RefreshRequired(val delay: Long)
