/*
 * Runs one of two jobs on an activity, chosen by the mode given at construction. Mode 0 subscribes
 * the activity, as lifecycle owner, to six LiveData streams on its WithdrawBaseViewModel. Each
 * stream gets a FunctionObserver wrapped around a handler built with the activity, except the
 * withdraw-failure stream, which uses the shared WithdrawEndHandler.INSTANCE. Any other mode reads
 * the big-verify text from the view model's withdrawInfo and opens the activity's verify dialog
 * with it. The view model is fetched through getMViewModel() and cast on each use, so it must be a
 * WithdrawBaseViewModel or the cast throws.
 */
package com.daltalin.gm.activity;

import com.common.withdraw.tixian.WithdrawBaseViewModel;
import com.common.withdraw.tixian.WithdrawInfoBean;

import app.core.FunctionObserver;
import app.core.NamedRunnable;

public final class WithdrawObserverTask extends NamedRunnable {
    /**
     * Selects the branch in run(): 0, 1, or any other value; it cannot change after construction.
     */
    public final int mode;
    public final WithdrawBaseDbActivity activity;

    public WithdrawObserverTask(WithdrawBaseDbActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // mode 0 registers the view model observers; any other mode shows the verify dialog with mode 1 or 0
    @Override
    public final void run() {
        // Fallback text for the dialog when withdrawInfo is null or has no big-verify content, so
        // this method never passes null to showVerifyDialog.
        String content = "";
        switch (this.mode) {
            // Observers are tied to the activity's lifecycle, and running this case again adds a
            // further set, so each event would then reach two handlers.
            case 0:
                ((WithdrawBaseViewModel) activity.getMViewModel()).payTypeLiveData.observe(activity, new FunctionObserver(new PayTypeBindHandler(activity), 7));
                ((WithdrawBaseViewModel) activity.getMViewModel()).captchaLiveData.observe(activity, new FunctionObserver(new CaptchaVerifyHandler(activity), 7));
                ((WithdrawBaseViewModel) activity.getMViewModel()).withdrawLiveData.observe(activity, new FunctionObserver(new WithdrawRequestHandler(activity), 7));
                ((WithdrawBaseViewModel) activity.getMViewModel()).withdrawFailLiveData.observe(activity, new FunctionObserver(WithdrawEndHandler.INSTANCE, 7));
                ((WithdrawBaseViewModel) activity.getMViewModel()).needVideoLiveData.observe(activity, new FunctionObserver(new WithdrawResumeHandler(activity), 7));
                ((WithdrawBaseViewModel) activity.getMViewModel()).withdrawSuccessLiveData.observe(activity, new FunctionObserver(new WithdrawSuccessHandler(activity), 7));
                return;
            case 1:
                WithdrawInfoBean withdrawInfoBean = ((WithdrawBaseViewModel) activity.getMViewModel()).withdrawInfo;
                if (withdrawInfoBean != null) {
                    String bigVerifyContent = withdrawInfoBean.getBigVerifyContent();
                    if (bigVerifyContent != null) {
                        content = bigVerifyContent;
                    }
                }
                // The dialog type is the inverse of the mode: mode 1 opens type 0, while mode 2 or
                // any other non-zero value falls to default and opens type 1.
                activity.showVerifyDialog(0, content);
                return;
            default:
                WithdrawInfoBean withdrawInfoBean2 = ((WithdrawBaseViewModel) activity.getMViewModel()).withdrawInfo;
                if (withdrawInfoBean2 != null) {
                    String bigVerifyContent = withdrawInfoBean2.getBigVerifyContent();
                    if (bigVerifyContent != null) {
                        content = bigVerifyContent;
                    }
                }
                activity.showVerifyDialog(1, content);
                return;
        }
    }
}
