package app.core

/**
 * Outcome of the last security SDK initialisation round, by request id.
 */
object SdkInitOutcome {
    @Volatile
    var completedId = 0L
        private set

    @Volatile
    var resultCode = 0
        private set

    @Volatile
    var resultMessage = ""
        private set

    fun completeInit(requestId: Long, code: Int, message: String) {
        completedId = requestId
        resultCode = code
        resultMessage = message
    }
}
