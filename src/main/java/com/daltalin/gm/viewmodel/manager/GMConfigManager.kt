/*
 * Starts the license step on one of two paths and sends license and host results to the
 * AppActivity bridge. If the held config is not new, applyConfig runs an AppConfigHolder license
 * check that reports through LicenseResultListener. If the config is new, it skips the check: it
 * runs the view model's security step, starts detection reporting, signals ad readiness and
 * finishes licensing on the host. checkLicenseResult polls every 2 seconds until
 * SecureLicenseManager.flag is set, then starts its check. notifyLicenseFailed sends
 * onSDKLicenseFailed at most once per manager.
 */
package com.daltalin.gm.viewmodel.manager

import app.core.AppConfigHolder
import app.core.DeferredAction
import app.core.HostConfig
import app.core.LicenseCallback
import app.core.LicenseResultListener
import app.core.LocationJsonHelper
import app.core.MainThreadDispatcher
import com.garrilix.mvvm.secure.SecureLicenseManager
import com.like.xx.AppActivity
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class GMConfigManager(val hostContext: LocationJsonHelper) {

    var licenseChecker: AppConfigHolder? = null

    var newConfigApplied: Boolean = false

    var retryCount: Int = 0

    val licenseFailureReported = AtomicBoolean(false)

    fun applyConfig(callback: LicenseCallback) {

        if (!AppConfigHolder.config.isNewConfig()) {
            AppConfigHolder(LicenseResultListener(this, callback)).also { licenseChecker = it }.apply {
                listener = LicenseResultListener(this@GMConfigManager, callback)
                checkLicense()
            }
        }else{
            newConfigApplied = true
            val viewModel = callback.viewModel
            viewModel.flag = true
            viewModel.security()
            // flag is read after security() runs, so detection gets whatever value security()
            // left.
            val flag = viewModel.flag
            SecurityDetector.startDetectionReport(flag)

            GMAdManager.onReady(viewModel.adManager())
            val lifecycle = viewModel.host
            // finishLicense runs only when a host exists, and the cast requires that host to be an
            // AppActivity.
            if (lifecycle != null) {
                (lifecycle as AppActivity).finishLicense()
            }
        }

    }

    fun checkLicenseResult() {

        val gmManager = SecureLicenseManager

        if (!gmManager.flag) {
            // The check is not ready yet, so it is scheduled again through a DeferredAction 2000
            // ms later.
            MainThreadDispatcher.post(DeferredAction(this,3),2000L)
            return
        }

        // The failure callback holds only a WeakReference, so a pending check does not keep this
        // manager reachable.
        val weakSelf = WeakReference(this)
        val callback = CheckLicenseResultLambda1
        val failback = CheckLicenseResultLambda2(weakSelf)
        gmManager.check(callback,failback)

    }

    @Throws(JSONException::class)
    fun reportCurrentHost(requestId: String) {
        // The reported value is "online" when FORCE_HOST_ON_DEBUG is true and "test" otherwise.
        val currentEnv = if (HostConfig.FORCE_HOST_ON_DEBUG) {
            "online"
        } else {
            "test"
        }

        // Nothing is sent when activityProvider() returns null.
        hostContext.activityProvider()?.let { activity ->
            val payload = JSONObject().put("curHost", currentEnv)
            val response = LocationJsonHelper.wrap(requestId, payload)
            (activity as AppActivity).callback("getCurHost", response)
        }
    }

    companion object {

        fun notifyLicenseFailed(handler: GMConfigManager, errMsg: String?) {
            val ctx = handler.hostContext
            // Returning before the flag is set means a later call can still report once an
            // activity exists.
            if (ctx.activity == null) return

            // compareAndSet lets only the first caller send the failure, so repeated or concurrent
            // failures produce one callback.
            if (!handler.licenseFailureReported.compareAndSet(false, true)) return

            val payload = JSONObject().apply {
                put("success", false)
                put("errMsg", errMsg ?: "")
            }
            // The failure is not tied to a caller request, so it is wrapped with request id "-1".
            val response = LocationJsonHelper.wrap("-1", payload)
            ctx.activityProvider()?.let { (it as AppActivity).callback("onSDKLicenseFailed", response) }
        }

    }
}
