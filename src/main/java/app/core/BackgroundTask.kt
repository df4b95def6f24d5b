package app.core

/** Work handed to DispatchRunnable type 2 to run off the caller's path. */
fun interface BackgroundTask {
    fun execute()
}
