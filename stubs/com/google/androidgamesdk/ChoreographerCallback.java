// Stand-in for the Android Games SDK frame pacing library (com.google.androidgamesdk, Swappy), not served by any registry: only what the app calls.
package com.google.androidgamesdk;

import android.view.Choreographer;

/**
 * Frame callback posted to the Choreographer. Swappy passes each frame time to its native code,
 * which does not exist here.
 */
public class ChoreographerCallback implements Choreographer.FrameCallback {
    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
