package app.core

import com.daltalin.gm.viewmodel.manager.GMAdManager
import com.daltalin.gm.viewmodel.manager.GMConfigManager
import com.like.xx.AppActivity

/** The licence check's answer: licensed, the host goes on; refused, the page is told. */
class LicenseResultListener(private val manager: GMConfigManager, private val callback: LicenseCallback) {
    fun onLicensed() {
        callback.viewModel.run {
            security()
            GMAdManager.onReady(adManager())
            (host as AppActivity?)?.finishLicense()
        }
    }

    fun onRefused(reason: UnavailableReason) = GMConfigManager.notifyLicenseFailed(manager, reason.task.logName)
}
