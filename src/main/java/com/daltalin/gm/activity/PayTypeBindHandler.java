/*
 * Starts authorization for the chosen pay channel when payTypeLiveData reports that it is not yet
 * bound.
 */
package com.daltalin.gm.activity;

import com.common.withdraw.tixian.WithdrawBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * payTypeLiveData: the chosen channel is not bound yet, so its authorization starts (1 WeChat, 2 Alipay).
 */
public final class PayTypeBindHandler implements Function1<Integer, Unit> {
    public final WithdrawBaseDbActivity activity;

    public PayTypeBindHandler(WithdrawBaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer payType) {
        // The raw page type needs this cast to reach the withdraw ViewModel.
        WithdrawBaseViewModel model = (WithdrawBaseViewModel) activity.getMViewModel();
        // Null and values other than 1 or 2 do nothing. For example, 2 calls requestAliPayAuth and
        // 1 opens the WeChat bind.
        if (payType != null && payType == 1) {
            model.launchWeChatBind();
        } else if (payType != null && payType == 2) {
            model.requestAliPayAuth();
        }
        return Unit.INSTANCE;
    }
}
