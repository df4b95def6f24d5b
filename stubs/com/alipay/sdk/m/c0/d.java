// Stand-in for the Alipay SDK internals (com.alipay.sdk), not served by any registry: only what the app calls.
package com.alipay.sdk.m.c0;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The SDK's web container holding its pages.
 */
public class d extends FrameLayout {
    /** Told the tag of a page once it has left. */
    public Listener pageListener;
    /** The activity showing the container; the app finishes it. */
    public Activity activity;
    /** Whether a page change is animating. */
    public boolean animating;

    public d(Context context) {
        super(context);
    }

    public interface Listener {
        void onPageLeft(String tag);
    }
}
