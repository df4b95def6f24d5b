package com.garrilix.tool2.base.module.web.jsinterface

/**
 * The magnifier tool's object for tool web pages. Page calls arrive off the main thread; the work they
 * leave in [pending] runs on the main thread through DispatchRunnable(this, 18).
 */
class ToolDsMagnifierJsInterface {
    @Volatile
    var pending: Runnable? = null

    companion object {
        /** Runs and clears [jsInterface]'s pending work; nothing when none is left. */
        fun runPending(jsInterface: ToolDsMagnifierJsInterface) {
            val work = jsInterface.pending ?: return
            jsInterface.pending = null
            work.run()
        }
    }
}
