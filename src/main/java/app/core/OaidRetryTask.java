/*
 * Runs in two stages: a mode-0 task hands a new mode-1 task with the same callback to
 * FingerprintSDK.schedule, and a task in any other mode reports "SDK is destroyed" to the
 * callback.
 */
package app.core;

import com.garrilix.fingerprint.FingerprintSDK;

public final class OaidRetryTask implements Runnable {

    public final int mode;
    public final FingerprintSDK.OaidCallback callback;

    public OaidRetryTask(FingerprintSDK.OaidCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FingerprintSDK.schedule(new OaidRetryTask(callback, 1));
                break;
            default:
                callback.onError("SDK is destroyed");
        }
    }
}
