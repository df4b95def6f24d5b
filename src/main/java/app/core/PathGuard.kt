package app.core

/**
 * Paths whose 11008 error is not answered by a token refresh: the token request itself.
 */
object PathGuard {
    fun isBlocked(path: String): Boolean = path == "Users/authToken"
}
