// Stand-in for the Sigmob common library (com.czhj.sdk), not served by any registry: only what the app calls.
package com.czhj.sdk.logger;

import android.util.Log;

public final class SigmobLog {
    public static void e(String message) {
        Log.e("sigmob", message);
    }
}
