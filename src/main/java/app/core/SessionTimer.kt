package app.core

/**
 * State of the auth-token refresh rounds, guarded by [lock]. [active]/[activeId] describe the
 * running round, [counter] the token version (it moves on each successful round), [waiters] the
 * callers waiting for the round to end. [pendingRefresh] marks that the app went to the
 * background, so the token is refreshed before the next request or on return to the foreground.
 */
class SessionTimer {
    val lock = Any()
    var active = false
    var activeId = 0L
    var counter = 0L
    val waiters: MutableList<AuthWaiter> = ArrayList()
    var pendingRefresh = false
    var armed = false
    private var lastId = 0L

    /** Nothing to start: a round is already running. */
    val idle: Boolean
        get() = active

    /** Starts a round and returns its id; call under [lock]. */
    fun begin(): Long {
        lastId = if (lastId == Long.MAX_VALUE) 1L else lastId + 1L
        active = true
        activeId = lastId
        pendingRefresh = false
        return lastId
    }

    fun markBackground() {
        synchronized(lock) {
            pendingRefresh = true
        }
    }

    companion object {
        /** Paths that work without an auth token: fetching the token itself. */
        @JvmStatic
        fun runSecurityCheck(path: String): Boolean = path == "Users/authToken"
    }
}
