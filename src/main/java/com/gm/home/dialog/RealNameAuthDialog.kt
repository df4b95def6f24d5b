/*
 * Full-screen popup for entering a real name and ID number. Both labels get a colored required
 * asterisk. Close goes to a FragmentClickListener tagged 1 and submit goes to a
 * RealNameSubmitListener tagged 2. One second after creation it posts a DispatchRunnable with the
 * code 7. The window dims behind the popup and pans for the soft keyboard, and the content height
 * is set to the display's real height.
 */
package com.gm.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.core.DeviceInfo
import app.core.DispatchRunnable
import app.core.FragmentClickListener
import app.core.RealNameSubmitListener
import com.gm.home.activity.HomeSplashActivity
import com.home.activity.R
import com.home.activity.databinding.DialogRealNameAuthBinding
import com.garrilix.common.app.JlApp
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 用户实名弹窗
 */
@SuppressLint("ViewConstructor")
class RealNameAuthDialog(
    activity: HomeSplashActivity,
    val callback: (Int, String, String) -> Unit,
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name_auth
    }

    override fun getMaxWidth(): Int {
        return DeviceInfo.getScreenWidth(JlApp.instance)
    }

    override fun getPopupWidth(): Int {
        return DeviceInfo.getScreenWidth(context)
    }

    override fun onCreate() {
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            // ADJUST_PAN shifts the window so the focused field stays above the keyboard, instead
            // of resizing the layout.
            attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogRealNameAuthBinding>(contentView)
        binding?.apply {
            // The HTML markup gives the asterisk and the label text separate font colors.
            nameLabel.text =
                Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8C4E28'>姓名：</font>")
            idNumberLabel.text =
                Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8C4E28'>证件号：</font>")
            closeButton.setOnClickListener(FragmentClickListener(this@RealNameAuthDialog, 1))
            submitButton.setOnClickListener(RealNameSubmitListener(this, this@RealNameAuthDialog, 2))
        }

        // The runnable gets the binding and the code 7, and it runs 1000 ms after onCreate.
        handler.postDelayed(DispatchRunnable(this, 7), 1000)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val layoutParams = popupContentView.layoutParams
        val realHeight: Int

        val windowManager = JlApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        realHeight = try {
            // getRealMetrics is looked up by reflection; it reports the full display height
            // including system bars, which getMetrics leaves out.
            val getRealMetrics = Class.forName("android.view.Display")
                .getMethod("getRealMetrics", DisplayMetrics::class.java)
            val metrics = DisplayMetrics()
            getRealMetrics.invoke(windowManager.defaultDisplay, metrics)
            metrics.heightPixels
        } catch (e: Exception) {
            // If the lookup or the call fails, the height falls back to 0.
            0
        }
        // A display reporting 2400 real pixels, for example, gives a content view 2400 pixels
        // tall.
        layoutParams.height = realHeight
        popupContentView.layoutParams = layoutParams
    }
}
