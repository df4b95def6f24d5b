// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.base.services;

import android.content.Context;

public class b {
    public static void start(Context context) {
    }
}
