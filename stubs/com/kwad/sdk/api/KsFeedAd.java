// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A template feed ad whose view is a plain placeholder View. The request carries no price, so its ECPM is 0. */
public class KsFeedAd {
    public View getFeedView(Context context) {
        return new View(context);
    }

    public int getECPM() {
        return 0;
    }
}
