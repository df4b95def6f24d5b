/*
 * Parses the server's JSON answer and shows the withdraw success dialog with the amount, tagged
 * "withdraw_success" in the page's fragment manager.
 */
package com.daltalin.gm.activity;

import android.os.Bundle;

import com.common.withdraw.bean.WithdrawResult;
import com.common.withdraw.dialog.WithdrawSuccessNewDialog;
import com.garrilix.common.utils.GsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * withdrawSuccessLiveData: shows the withdraw success dialog with the amount the server answered.
 */
public final class WithdrawSuccessHandler implements Function1<String, Unit> {
    public final WithdrawBaseDbActivity activity;

    public WithdrawSuccessHandler(WithdrawBaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String json) {
        // If the JSON cannot be turned into a WithdrawResult, money stays null and the dialog
        // shows an empty amount.
        WithdrawResult result = GsonUtil.jsonToBean(json, WithdrawResult.class);
        Bundle args = new Bundle();
        // Only money is passed; the dialog's account argument is not set, so its account line
        // stays blank.
        args.putString("money", result != null ? result.money : null);
        WithdrawSuccessNewDialog dialog = new WithdrawSuccessNewDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "withdraw_success");
        return Unit.INSTANCE;
    }
}
