package com.daltalin.gm.activity;

import androidx.lifecycle.LiveData;

import com.common.withdraw.tixian.WithdrawBaseViewModel;
import com.common.withdraw.tixian.WithdrawInfoBean;

import app.core.FunctionObserver;
import app.core.NamedRunnable;

/**
 * Task bound to one activity; the mode picks which of three actions run() performs.
 */
public final class WithdrawObserverTask extends NamedRunnable {
    public final int mode;
    public final WithdrawBaseDbActivity activity;

    public WithdrawObserverTask(WithdrawBaseDbActivity withdrawBaseDbActivity, int i) {
        this.mode = i;
        this.activity = withdrawBaseDbActivity;
    }

    // mode 0 registers the view model observers; any other mode shows the verify dialog with mode 1 or 0
    @Override
    public final void run() {
        String str = "";
        WithdrawBaseDbActivity withdrawBaseDbActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Each observer is tied to the activity's lifecycle, so LiveData delivers values
                // only while the activity is started and drops the observers when it is destroyed.
                // Running mode 0 again adds a fresh set of observers, so every handler would then
                // fire twice for each value.
                LiveData liveData = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).payTypeLiveData;
                WithdrawBaseDbActivity$handleObserver$1 withdrawBaseDbActivity$handleObserver$1 = new WithdrawBaseDbActivity$handleObserver$1(withdrawBaseDbActivity);
                liveData.observe(withdrawBaseDbActivity, new FunctionObserver(withdrawBaseDbActivity$handleObserver$1, 7));
                LiveData liveData2 = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).captchaLiveData;
                WithdrawBaseDbActivity$handleObserver$2 withdrawBaseDbActivity$handleObserver$2 = new WithdrawBaseDbActivity$handleObserver$2(withdrawBaseDbActivity);
                liveData2.observe(withdrawBaseDbActivity, new FunctionObserver(withdrawBaseDbActivity$handleObserver$2, 7));
                LiveData liveData3 = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).withdrawLiveData;
                WithdrawBaseDbActivity$handleObserver$3 withdrawBaseDbActivity$handleObserver$3 = new WithdrawBaseDbActivity$handleObserver$3(withdrawBaseDbActivity);
                liveData3.observe(withdrawBaseDbActivity, new FunctionObserver(withdrawBaseDbActivity$handleObserver$3, 7));
                LiveData liveData4 = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).withdrawFailLiveData;
                // The error handler is a shared instance that holds no reference to the activity,
                // unlike the other five handlers.
                WithdrawBaseDbActivity$handleObserver$4 withdrawBaseDbActivity$handleObserver$4 = WithdrawBaseDbActivity$handleObserver$4.INSTANCE;
                liveData4.observe(withdrawBaseDbActivity, new FunctionObserver(withdrawBaseDbActivity$handleObserver$4, 7));
                LiveData liveData5 = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).needVideoLiveData;
                WithdrawBaseDbActivity$handleObserver$5 withdrawBaseDbActivity$handleObserver$5 = new WithdrawBaseDbActivity$handleObserver$5(withdrawBaseDbActivity);
                liveData5.observe(withdrawBaseDbActivity, new FunctionObserver(withdrawBaseDbActivity$handleObserver$5, 7));
                LiveData liveData6 = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).withdrawSuccessLiveData;
                WithdrawBaseDbActivity$handleObserver$6 withdrawBaseDbActivity$handleObserver$6 = new WithdrawBaseDbActivity$handleObserver$6(withdrawBaseDbActivity);
                liveData6.observe(withdrawBaseDbActivity, new FunctionObserver(withdrawBaseDbActivity$handleObserver$6, 7));
                return;
            case 1:
                // If the withdraw info or its content is missing, the text falls back to an empty
                // string, so the dialog never receives null.
                WithdrawInfoBean withdrawInfoBean = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).withdrawInfo;
                if (withdrawInfoBean != null) {
                    String bigVerifyContent = withdrawInfoBean.getBigVerifyContent();
                    if (bigVerifyContent != null) {
                        str = bigVerifyContent;
                    }
                }
                withdrawBaseDbActivity.showVerifyDialog(0, str);
                return;
            // Every mode other than 0 and 1 lands here.
            default:
                WithdrawInfoBean withdrawInfoBean2 = ((WithdrawBaseViewModel) withdrawBaseDbActivity.getMViewModel()).withdrawInfo;
                if (withdrawInfoBean2 != null) {
                    String bigVerifyContent = withdrawInfoBean2.getBigVerifyContent();
                    if (bigVerifyContent != null) {
                        str = bigVerifyContent;
                    }
                }
                withdrawBaseDbActivity.showVerifyDialog(1, str);
                return;
        }
    }
}
