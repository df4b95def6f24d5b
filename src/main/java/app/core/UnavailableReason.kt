package app.core

/**
 * Why the security SDK cannot serve a request; [task] names the check that refused.
 */
class UnavailableReason(val task: Task) {

    enum class Task(val logName: String) {
        LICENSE("license")
    }
}
