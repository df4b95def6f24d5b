package app.core

import com.garrilix.common.ad.WarmupController

/** Resets the mode-4 runtime on the main thread (WarmupController.resetMode4, kind 3). */
class ResetTask(private val kind: Int) : Runnable {
    override fun run() {
        WarmupController.resetRuntime()
    }
}
