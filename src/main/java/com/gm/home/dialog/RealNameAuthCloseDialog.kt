/*
 * Center popup with confirm, cancel and agreement actions. Each action is handled by a
 * CloseDialogClickListener built with this dialog and the tag 0, 1 or 2. The popup dims the window
 * behind it, underlines the agreement text, spans the screen width and is stretched taller than
 * the screen.
 */
package com.gm.home.dialog

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.core.CloseDialogClickListener
import app.core.DeviceInfo
import com.gm.home.activity.HomeSplashActivity
import com.home.activity.R
import com.home.activity.databinding.DialogRealNameAuthCloseBinding
import com.garrilix.common.app.JlApp
import com.lxj.xpopup.core.CenterPopupView

/**
 * 实名认证关闭弹窗
 */
@SuppressLint("ViewConstructor")
class RealNameAuthCloseDialog(
    activity: HomeSplashActivity,
    val callback: (Int) -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name_auth_close
    }

    override fun getMaxWidth(): Int {
        return DeviceInfo.getScreenWidth(JlApp.instance)
    }

    override fun onCreate() {
        // The window attributes are read, changed and written back; FLAG_DIM_BEHIND is what makes
        // the 0.7 dimAmount take effect.
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogRealNameAuthCloseBinding>(contentView)

        binding?.apply {
            // Assigning flags replaces every existing paint flag with the underline flag alone.
            agreementText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            confirmButton.setOnClickListener(CloseDialogClickListener(this@RealNameAuthCloseDialog, 0))
            cancelButton.setOnClickListener(CloseDialogClickListener(this@RealNameAuthCloseDialog, 1))
            agreementText.setOnClickListener(CloseDialogClickListener(this@RealNameAuthCloseDialog, 2))
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val layoutParams = popupContentView.layoutParams
        // On a screen 2340 pixels tall, for example, the content view becomes 2440 pixels tall.
        layoutParams.height = DeviceInfo.getScreenHeight(JlApp.instance) + 100
        popupContentView.layoutParams = layoutParams
    }
}
