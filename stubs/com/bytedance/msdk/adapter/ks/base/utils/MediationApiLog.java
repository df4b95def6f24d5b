// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), not served by any registry: only what the app calls.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
