package app.core

object AsyncExecutor {
    /** Runs the task on the shared "JL-Global" pool. */
    @JvmStatic
    fun execute(task: Runnable) {
        ThreadPools.getExecutor().execute(task)
    }
}
