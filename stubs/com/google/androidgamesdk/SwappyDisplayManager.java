// Stand-in for the Android Games SDK frame pacing library (com.google.androidgamesdk, Swappy), not served by any registry: only what the app calls.
package com.google.androidgamesdk;

import android.app.Activity;

/** Picks the display mode of the activity's window for Swappy. */
public class SwappyDisplayManager {
    /** The activity whose window gets the preferred display mode. */
    public Activity mActivity;
}
