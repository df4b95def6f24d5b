// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.base.common;

import android.app.Activity;

public class AdActivity extends Activity {
    /** The ad was clicked. */
    public static void onAdClicked(AdActivity activity) {
    }

    /** The countdown ended. */
    public static void onTimerFinished(AdActivity activity) {
    }
}
