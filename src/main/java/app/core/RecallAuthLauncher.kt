/*
 * Shows RecallAuthDialog as an XPopup built from UiHelper's default config and sized to the
 * phone's full pixel height and width.
 */
package app.core

import android.content.Context
import com.garrilix.toolweblib.ui.recall.RecallAuthDialog
import com.lxj.xpopup.core.BasePopupView

class RecallAuthLauncher {
    /**
     * Each call builds a new config and dialog, so the size follows the screen at call time.
     */
    fun show(mContext: Context) {
        val xPopupInfo = UiHelper.getXPopupDefaultConfig(mContext)
        xPopupInfo.popupInfo.popupHeight = UiHelper.getPhoneHeightPixels(mContext)
        xPopupInfo.popupInfo.popupWidth = UiHelper.getPhoneWidthPixels(mContext)
        val popupView: BasePopupView = RecallAuthDialog(mContext)
        xPopupInfo.applyTo(popupView)
        popupView.show()
    }
}
