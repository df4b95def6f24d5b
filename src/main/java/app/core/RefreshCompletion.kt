package app.core

/**
 * The end of a refresh round: the waiters to notify and the error, null on success.
 */
class RefreshCompletion(val callbacks: List<AuthWaiter>, val error: AuthError?)
