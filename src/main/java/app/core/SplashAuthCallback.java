/*
 * Handles the splash screen's authentication result by retrying, exiting the app, or signalling
 * success to the view model. Every failure raises the view model's retry count before the code is
 * examined.
 */
package app.core;

import android.os.Handler;
import android.text.TextUtils;

import com.gm.home.viewmodel.HomeSplashViewModel;
import com.garrilix.common.bean.AppConfigBean;
import com.daltalin.gm.viewmodel.manager.YiDunRiskChecker;

public final class SplashAuthCallback implements AuthCallback {

    public final HomeSplashViewModel viewModel;

    public SplashAuthCallback(HomeSplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFail(int code, String msg) {
        HomeSplashViewModel homeSplashViewModel = this.viewModel;
        homeSplashViewModel.retryCount = homeSplashViewModel.retryCount + 1;
        switch (code) {
            // Code 11003 clears the stored JWT session before retrying.
            case 11003:
                AppExitManager.getInstance().clearJwtSession();
                homeSplashViewModel.retry();
                return;
            // Code 11005 flags the account as cancelled. With a server message, that message is
            // shown and handler task 2 runs a second later if a handler exists. Without one, a
            // fixed farewell toast is posted, exitResult is set and the process exits.
            case 11005:
                homeSplashViewModel.accountCancelled = true;
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.show(0, msg);
                    if (homeSplashViewModel.handler != null) {
                        homeSplashViewModel.handler.postDelayed(new HandlerTask(2), 1000L);
                        return;
                    }
                    return;
                }
                Handler handler = ToastHelper.mainHandler;
                if (handler != null) {
                    handler.post(new ToastTask(1, "您已成功注销账号，感谢您的使用！", new Object[0]));
                }
                homeSplashViewModel.exitResult.setValue(true);
                System.exit(0);
                // Reached only if System.exit were to return.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            // Codes 11006 and 11007 behave alike: show any message, then exit the app.
            case 11006:
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.show(0, msg);
                }
                AppExitManager.getInstance().exitApp();
                return;
            case 11007:
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.show(0, msg);
                }
                AppExitManager.getInstance().exitApp();
                return;
            default:
                // The count has already been raised, so the first two generic failures retry and
                // the third exits: 1 and 2 retry, 3 exits.
                if (homeSplashViewModel.retryCount < 3) {
                    homeSplashViewModel.retry();
                    return;
                } else {
                    AppExitManager.getInstance().exitApp();
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(int code, String msg) {
        AppConfigBean config = AppConfigHolder.config;
        if (config != null) {
            AppConfigBean.UserDataBean userData = config.getUserData();
            if (userData != null) {
                userData.getUid();
            }
        }
        // Success is published before the risk check starts.
        this.viewModel.successResult.setValue(true);
        YiDunRiskChecker.checkRisk(true);
    }
}
