// Stand-in for the Sigmob SDK's logger (com.czhj.sdk.logger.SigmobLog), not served by any registry: only what the app calls.
package com.czhj.sdk.logger;

import android.util.Log;

public final class SigmobLog {
    public static void e(String message) {
        Log.e("SigmobLog", message);
    }
}
