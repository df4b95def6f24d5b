package core

import app.core.AppExitManager

/**
 * Posted after an anti-addiction tip is closed: type 1 ends the app, since play is not allowed.
 */
class DelayedTask(private val type: Int) : Runnable {
    override fun run() {
        if (type == 1) {
            AppExitManager.getInstance().exitApp()
        }
    }
}
