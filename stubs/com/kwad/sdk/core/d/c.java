// Stand-in for the Kuaishou ad SDK's logger (com.kwad.sdk.core.d.c), not served by any registry: only what the app calls.
package com.kwad.sdk.core.d;

import android.util.Log;

public final class c {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
