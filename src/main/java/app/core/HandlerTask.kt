package app.core

/** Posted after the account-cancelled message has shown: kind 2 ends the app. */
class HandlerTask(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            AppExitManager.getInstance().exitApp()
        }
    }
}
