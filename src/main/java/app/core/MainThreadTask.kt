package app.core

/**
 * Runs an action posted to the main thread.
 */
class MainThreadTask(private val action: () -> Unit, private val kind: Int) : Runnable {
    override fun run() = action()
}
