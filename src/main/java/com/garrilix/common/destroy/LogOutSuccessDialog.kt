/*
 * Shows a confirmation popup after account deletion, built from the dialog_log_out_success layout
 * with a single confirm button. This class only acts as a holder: show builds a separate
 * ConfirmPopupView, shows it and returns it. confirmCallback stays public so it can be reached
 * from the ErrorCallback wired as the confirm listener.
 */
package com.garrilix.common.destroy

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import app.core.ErrorCallback
import app.core.PopupConfig

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        val settings = PopupConfig().apply {
            dismissOnBack = true
            dismissOnTouchOutside = true
            hasStatusBar = true
            hasNavigationBar = true
            isDarkTheme = false
            customAnimator = null
            customShadow = null
            isRequestFocus = false
            isCancelable = true
            isTouchThrough = false
            isViewMode = true
            popupAnimation = true
            isDestroyOnDismiss = 0
            isTranslucent = true
            isTranslucentStatus = false
            popupSide = false
            offsetY = 0
            // These later assignments override the true values set above, so back presses and
            // outside touches cannot close the popup.
            dismissOnTouchOutside = false
            dismissOnBack = false
        }

        return ConfirmPopupView(context, R.layout.dialog_log_out_success)
            .apply {
                title = "注销成功"
                content = ""
                hint = null
                cancelText = ""
                confirmText = ""
                confirmListener = ErrorCallback(this@LogOutSuccessDialog, 4)
                // With cancel hidden, confirm is the only way to leave the popup.
                isHideCancel = true
                popupInfo = settings
            }.show()

    }

}
