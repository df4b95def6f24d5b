/*
 * Shows one anti-addiction tip popup at a time. Any popup still recorded in
 * PreventAddictionDialog.currentPopup is dismissed first. The new popup is sized to the screen
 * height and the screen width minus 32dp, and the shown popup is stored back in that shared field
 * for the next call.
 */
package com.gm.home.dialog

import android.app.Activity
import com.garrilix.common.bean.PreventAddictionTipBean
import com.lxj.xpopup.core.BasePopupView
import app.core.DeviceInfo
import app.core.PopupConfigurator

class PreventAddictionTipShower {
    fun show(
        activity: Activity?,
        type: Int,
        bean: PreventAddictionTipBean?,
        confirmListener: () -> Unit
    ): BasePopupView? {
        if (activity == null) {
            return null
        }
        if (PreventAddictionDialog.currentPopup != null && PreventAddictionDialog.currentPopup!!.isShow) {
            PreventAddictionDialog.currentPopup?.dismiss()
        }
        val builder: PopupConfigurator = PopupConfigurator(activity)
        val settings = builder.popupInfo
        settings.width = DeviceInfo.getScreenWidth(activity) - DeviceInfo.dp(activity, 32f)
        settings.height = DeviceInfo.getScreenHeight(activity)
        val popup: BasePopupView =
            PreventAddictionDialog(activity, type, bean ?: return null, { confirmListener() })
        builder.applyTo(popup)
        PreventAddictionDialog.currentPopup = popup.show()
        return PreventAddictionDialog.currentPopup
    }

}
