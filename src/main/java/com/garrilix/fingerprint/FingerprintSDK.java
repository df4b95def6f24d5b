package com.garrilix.fingerprint;

import android.os.Handler;
import android.os.Looper;

/**
 * The fingerprint SDK's main-thread scheduling and its OAID callback.
 */
public final class FingerprintSDK {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public interface OaidCallback {
        void onError(String message);
    }

    public static void schedule(Runnable task) {
        handler.post(task);
    }
}
