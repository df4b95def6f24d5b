/*
 * Starts the full withdraw flow, with the pay type choice first, for each request posted to
 * withdrawLiveData.
 */
package com.daltalin.gm.activity;

import com.common.withdraw.tixian.WithdrawBaseViewModel;
import com.common.withdraw.tixian.WithdrawInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * withdrawLiveData: a posted withdraw request starts the full flow (pay type choice first).
 */
public final class WithdrawRequestHandler implements Function1<Object, Unit> {
    public final WithdrawBaseDbActivity activity;

    public WithdrawRequestHandler(WithdrawBaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object info) {
        // A null value, or a value that is not a WithdrawInfoBean, is ignored. Position is always
        // 0.
        if (info instanceof WithdrawInfoBean) {
            ((WithdrawBaseViewModel) activity.getMViewModel()).startWithdrawFlow((WithdrawInfoBean) info, 0);
        }
        return Unit.INSTANCE;
    }
}
