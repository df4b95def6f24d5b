// Stand-in for the Android Games SDK frame pacing library (com.google.androidgamesdk, Swappy), not served by any registry: only what the app calls.
package com.google.androidgamesdk;

import android.view.Choreographer;

/**
 * Frame callback posted to the Choreographer. Swappy passes each frame time to its native code,
 * which does not exist here; the time of the last frame is kept.
 */
public class ChoreographerCallback implements Choreographer.FrameCallback {
    public long lastFrameTimeNanos;

    @Override
    public void doFrame(long frameTimeNanos) {
        lastFrameTimeNanos = frameTimeNanos;
    }
}
