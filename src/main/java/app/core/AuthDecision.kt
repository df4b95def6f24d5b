package app.core

/**
 * What an authorised request does about the token: go now, wait for the running refresh, or
 * start the refresh it begun (with [AuthRefreshStarted.refreshId]).
 */
sealed class AuthDecision

object AuthProceed : AuthDecision()

object AuthPending : AuthDecision()

class AuthRefreshStarted(val refreshId: Long) : AuthDecision()
