/*
 * Runs one splash-screen step chosen by mode. Mode 0 shows the App text view with the display text
 * and posts mode 2, which hides the view, 450 ms later. Mode 1 runs the real-name gate, and any
 * other mode hides the view. It reads the activity's data binding and view model, so both must be
 * initialised before it runs.
 */
package app.core

import android.view.View
import com.gm.home.activity.HomeSplashActivity
import com.gm.home.helper.PreventAddictionHelper

class HomeSplashRunnable(@JvmField val activity: HomeSplashActivity, @JvmField val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.mDatabind.App.visibility = View.VISIBLE
                AppExitManager.getInstance()
                activity.mDatabind.App.text = AppExitManager.getDisplayText()
                // Hide the text again shortly afterwards
                activity.mViewModel.handler?.postDelayed(
                    HomeSplashRunnable(activity, 2),
                    450L
                )
            }
            1 -> {
                // Once the real-name check is marked done, mode 1 does nothing.
                if (!activity.mViewModel.isRealNameChecked) {
                    val viewModel = activity.mViewModel
                    // A config value of 1 raises the dialog event. Any other value continues the
                    // flow, and a value of 2 first shows a toast.
                    if (AppConfigHolder.config.is_show_real == 1) {
                        viewModel.realNameDialogEvent.value = true
                        // Passing null clears every pending callback and message on this handler,
                        // including a queued mode 2 hide.
                        viewModel.handler?.removeCallbacksAndMessages(null)
                    } else {
                        if (AppConfigHolder.config.is_show_real == 2) {
                            SimpleToast.show(
                                "\u5df2\u5728\u9632\u6c89\u8ff7\u7cfb\u7edf\u5b9e\u540d\u8fc7\uff0c\u53ef\u76f4\u63a5\u8fdb\u5165\u6e38\u620f",
                                true,
                                false
                            )
                        }
                        // Continue only when the helper does not take over
                        if (!PreventAddictionHelper.getInstance().checkReachPreventAddiction(true)) {
                            activity.mViewModel.resumeFlow()
                        }
                    }
                }
            }
            else -> {
                activity.mDatabind.App.visibility = View.GONE
            }
        }
    }
}
