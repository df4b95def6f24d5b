/*
 * Performs one of three agreement-screen steps on an AgreementActivity, chosen by type. Type 0
 * starts a YiDun OAID check, and type 1 shows or re-shows the user agreement dialog. Any other
 * value begins the startup flow. Types 1 and other first clear the activity's own task reference
 * (showAgreementTask or startTask), then do nothing more once the activity is finishing or
 * destroyed.
 */
package app.core

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.gm.home.activity.AgreementActivity
import com.gm.home.dialog.UserAgreementDialog
import com.daltalin.gm.viewmodel.YiDunBusinessType
import com.daltalin.gm.viewmodel.YiDunViewModel

class AgreementRunnable(val activity: AgreementActivity, val type: Int) : NamedRunnable() {
    override fun run() {
        when (type) {
            0 -> {
                // If the activity has no view model, nothing happens; otherwise the check runs
                // with an empty string, 0 and null as its remaining arguments.
                val host: YiDunViewModel? = activity.yiDunViewModel
                host?.let {
                    YiDunBusinessType.OAID.let { business ->
                        it.runCheck(business, "", 0, null)
                    }
                }
            }
            1 -> {
                val host = activity
                with(host) {
                    showAgreementTask = null
                    // The dialog is touched only while the activity is alive and not leaving;
                    // otherwise clearing showAgreementTask is the only effect.
                    if (!isLeaving && !isFinishing && !isDestroyed) {
                        if (!AgreementState.shouldShowAgreement()) {
                            finish()
                            return
                        }
                        // An existing dialog is reused and shown again only when it is not already
                        // showing, so repeat runs do not stack dialogs; both paths hand it the
                        // current agreementBean before show().
                        val current = userAgreementDialog
                        if (current == null) {
                            val dialog = UserAgreementDialog()
                            dialog.arguments = Bundle()
                            userAgreementDialog = dialog
                            val manager: FragmentManager = supportFragmentManager
                            dialog.agreementBean = agreementBean
                            dialog.show(manager, "UserAgreementDialog")
                        } else if (!current.dialogShowing) {
                            val manager: FragmentManager = supportFragmentManager
                            current.agreementBean = agreementBean
                            current.show(manager, "UserAgreementDialog")
                        }
                        // After either branch userAgreementDialog is non-null, and a fresh
                        // presenter is attached even when the existing dialog was already showing.
                        userAgreementDialog!!.agreementPresenter = AgreementPresenter(this@AgreementRunnable)
                    }
                }
            }
            else -> {
                val component = activity
                component.startTask = null
                if (component.isFinishing || component.isDestroyed) {
                    // When the activity is finishing or destroyed, isStarting is set back to false
                    // and no flow is created.
                    component.isStarting.set(false)
                    return
                }
                val startupFlow = StartupFlow(component)
                // The flow is stored on the activity before start() is called.
                component.startupFlow = startupFlow
                startupFlow.start()
            }
        }
    }
}
