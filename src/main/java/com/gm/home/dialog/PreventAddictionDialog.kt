/*
 * Center popup that shows a prevent-addiction tip. The layout is bound to tipBean, and its clicks
 * go to a PreventAddictionClickListener that holds this dialog. The mode picks the content line
 * spacing and the confirm button label.
 */
package com.gm.home.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import app.core.DeviceInfo
import app.core.PreventAddictionClickListener
import com.home.activity.R
import com.home.activity.databinding.DialogPreventAddictionBinding
import com.garrilix.common.bean.PreventAddictionTipBean
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 防沉迷提示弹窗
 */
@SuppressLint("ViewConstructor")
class PreventAddictionDialog(
    private val activity: Activity,
    private val mode: Int,
    private val tipBean: PreventAddictionTipBean,
    val confirmListener: () -> Unit,
) : CenterPopupView(activity) {

    private var binding: DialogPreventAddictionBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_prevent_addiction

    /**
     * Max height and popup height both equal the screen height, so the popup fills the screen
     * vertically.
     */
    override fun getMaxHeight(): Int = DeviceInfo.getScreenHeight(activity)

    override fun getPopupHeight(): Int = DeviceInfo.getScreenHeight(activity)

    override fun onCreate() {
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setTipBean(tipBean)
            it.setClick(PreventAddictionClickListener(this))

            // Mode 1 gets 1.4x line spacing and the i_know label; any other mode gets 1.0x spacing
            // and the exit label.
            val isOfflineTip = mode == 1
            val spacingMultiplier = if (isOfflineTip) 1.4f else 1.0f
            it.contentText.setLineSpacing(0f, spacingMultiplier)

            val confirmText = if (isOfflineTip) {
                activity.getString(R.string.i_know)
            } else {
                activity.getString(R.string.prevent_addiction_exit_gm)
            }
            it.confirmButton.text = confirmText
        }
    }

    companion object {
        private val TAG = this::class.simpleName
        /**
         * Being in the companion, one reference is shared by all instances; nothing in this class
         * sets it.
         */
        var currentPopup: BasePopupView? = null
    }
}
