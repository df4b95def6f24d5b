// Stand-in for the private step-counter library's service (com.jinglingstep.step.lib.TodayStepService), not served
// by any registry: only what the app calls, the published step count.
package com.jinglingstep.step.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TodayStepService extends Service {
    public static volatile int stepCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
