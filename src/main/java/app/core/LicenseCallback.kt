package app.core

import com.daltalin.gm.viewmodel.manager.GMAdManager

/** The game host waiting on the licence check; its view model goes on once the check passes. */
class LicenseCallback(val viewModel: Host) {
    interface Host {
        /** Set before security(); what security() leaves decides the detection report. */
        var flag: Boolean

        /** The game page's activity, null once it is gone. */
        val host: Any?

        fun security()

        fun adManager(): GMAdManager
    }
}
