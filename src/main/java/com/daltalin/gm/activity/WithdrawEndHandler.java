package com.daltalin.gm.activity;

import com.garrilix.common.app.JlApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * withdrawFailLiveData: the withdraw has ended, so the app is no longer inside it.
 */
public final class WithdrawEndHandler implements Function1<Boolean, Unit> {
    public static final WithdrawEndHandler INSTANCE = new WithdrawEndHandler();

    @Override
    public Unit invoke(Boolean failed) {
        JlApp.getInstance().setInWithdraw(false);
        return Unit.INSTANCE;
    }
}
