package app.core

/**
 * Boundaries of one ad show session.
 */
interface SessionObserver {
    fun onTerminated()

    fun onHostShown()

    fun onSdkShown()

    fun onAborted()

    /** terminal says whether recovery should run. */
    fun onFailure(code: Int, errorMessage: String, terminal: Boolean)
}
