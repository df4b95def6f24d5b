package com.daltalin.gm.viewmodel.manager

/** Reports that follow the view model's security check. */
object SecurityDetector {
    /** The fingerprint report is sent when the security check left flag set. */
    fun startDetectionReport(flag: Boolean) {
        if (flag) GMSecurityManager.startIDReport()
    }
}
