/*
 * Resumes the stopped withdraw through the ViewModel's direct flow or its full flow once the
 * pre-pay step has passed.
 */
package com.daltalin.gm.activity;

import com.common.withdraw.tixian.WithdrawBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * needVideoLiveData: the pre-pay step passed, so the withdraw goes on from where it stopped.
 */
public final class WithdrawResumeHandler implements Function1<Boolean, Unit> {
    public final WithdrawBaseDbActivity activity;

    public WithdrawResumeHandler(WithdrawBaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean need) {
        // The withdraw info, mode and position all come from the state the ViewModel kept when the
        // flow stopped.
        WithdrawBaseViewModel model = (WithdrawBaseViewModel) activity.getMViewModel();
        // The posted value is not read: any emission resumes the flow. Mode 0 goes direct and
        // every other mode takes the full flow.
        if (model.getMode() == 0) {
            model.startWithdrawFlowDirect(model.withdrawInfo, model.getPosition());
        } else {
            model.startWithdrawFlow(model.withdrawInfo, model.getPosition());
        }
        return Unit.INSTANCE;
    }
}
