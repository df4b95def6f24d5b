package com.daltalin.gm.activity;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * withdrawSuccessLiveData: tells the user the withdraw went through.
 */
public final class WithdrawBaseDbActivity$handleObserver$6 implements Function1<String, Unit> {
    public final WithdrawBaseDbActivity activity;

    public WithdrawBaseDbActivity$handleObserver$6(WithdrawBaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String json) {
        Toast.makeText(activity, "提现成功", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
