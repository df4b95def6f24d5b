/*
 * Any broadcast it receives makes the counter check its date, whatever the intent's action, so one
 * receiver can be registered for several time actions.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Checks StepCounter's date on every time tick and date change.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final StepCounter counter;
    public final int kind;

    public TimeTickReceiver(StepCounter counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        counter.checkDateReset();
    }
}
