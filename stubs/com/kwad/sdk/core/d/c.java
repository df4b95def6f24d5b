// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.core.d;

import android.util.Log;

/** The SDK's logger. */
public final class c {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
