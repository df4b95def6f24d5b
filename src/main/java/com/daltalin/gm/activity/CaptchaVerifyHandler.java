/*
 * Handles captchaLiveData on a page that has the withdraw flow by running mode 1 of the page's
 * withdraw observer task, which shows the verify dialog.
 */
package com.daltalin.gm.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * captchaLiveData: shows the verify dialog that leads to the captcha.
 */
public final class CaptchaVerifyHandler implements Function1<Boolean, Unit> {
    public final WithdrawBaseDbActivity activity;

    public CaptchaVerifyHandler(WithdrawBaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean show) {
        // Null and false are ignored; only true starts the dialog.
        if (Boolean.TRUE.equals(show)) {
            new WithdrawObserverTask(activity, 1).run();
        }
        return Unit.INSTANCE;
    }
}
