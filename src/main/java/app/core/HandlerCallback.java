package app.core;

import android.os.Handler;
import android.os.Message;

/**
 * StepCounter's timer: message 0, every 300000 ms, saves the count after the date check and
 * re-arms itself.
 */
public final class HandlerCallback implements Handler.Callback {
    public final StepCounter counter;
    public final int kind;

    public HandlerCallback(StepCounter counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        counter.checkDateReset();
        StepPrefs.saveStepCount(counter.context, counter.stepCount);
        counter.handler.sendEmptyMessageDelayed(0, 300000L);
        return true;
    }
}
