package com.jls.oaid;

import android.util.Log;

/**
 * Debug log of the OAID readers; the parts are joined into one line.
 */
public final class OAIDLog {
    private static final String TAG = "OAID";

    private OAIDLog() {
    }

    public static void print(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
        }
        Log.d(TAG, line.toString());
    }
}
