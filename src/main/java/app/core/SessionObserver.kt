package app.core

/**
 * Boundaries of one ad show session.
 */
interface SessionObserver {
    fun onTerminated()

    fun onHostShown()

    fun onSdkShown()

    fun onAborted()

    /** session carries the error code; terminal says whether recovery should run. */
    fun onFailure(session: Int, errorMessage: String, terminal: Boolean)
}
