/*
 * Handles a successful real-name check on the splash screen. It marks the check pending on the
 * app, sets is_show_real to 2, shows a toast, dismisses the activity's dialog and, when
 * prevent-addiction is on, stores whether the user is adult. If the helper shows the non-adult
 * dialog, the pending flag is cleared and the method stops. Otherwise the activity's view model
 * loads data if it has not yet, and then refreshes its UI.
 */
package com.gm.home.activity

import app.core.AppConfigHolder
import app.core.RealNameAuthCallback
import app.core.SimpleToast
import com.gm.home.helper.PreventAddictionHelper
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.RealNameAuthResultBean

class HomeSplashRealNameListener(private val activity: HomeSplashActivity) : RealNameAuthCallback {

    override fun onRealNameAuthSuccess(userInfo: RealNameAuthResultBean?) {
        val jlApp = JlApp.instance
        jlApp.realNameAuthPending = true
        AppConfigHolder.config.is_show_real = 2
        SimpleToast.show("已在防沉迷系统实名过，可直接进入游戏", true, false)

        activity.dialogView?.dismiss()

        if (AppConfigHolder.config.is_show_prevent_addiction == 1) {
            if (userInfo != null) {
                // A null is_adult is stored as not adult.
                AppConfigHolder.config.is_adult = userInfo.is_adult ?: false
            }
        }
        if (PreventAddictionHelper.getInstance().checkShowNoAdultDialog(activity, userInfo, AuthSuccessAction(activity))) {
            jlApp.realNameAuthPending = false
            return
        }

        val viewModel = activity.mViewModel ?: return
        if (!viewModel.isDataLoaded) {
            viewModel.loadData()
        }
        viewModel.isWaitingRealName = false
        viewModel.refreshUi()
    }
}
