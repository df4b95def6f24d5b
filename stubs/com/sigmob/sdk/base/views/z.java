// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.base.views;

import com.sigmob.sdk.mraid.v;

public class z {
    public static void onReady(z view, v webView, com.sigmob.sdk.base.common.v ad) {
    }
}
