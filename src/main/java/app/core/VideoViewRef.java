package app.core;

import java.lang.ref.WeakReference;

/**
 * Audio focus state of a video view: IntDispatchRunnable's default case handles each focus change.
 */
public final class VideoViewRef {
    /** The BaseVideoView; it may have been collected. */
    public final WeakReference viewRef;
    /** Start was asked for while focus was away; it starts when focus comes back. */
    public boolean pendingStart;
    /** Paused for a transient loss of focus; it resumes when focus comes back. */
    public boolean pausedTransiently;

    public VideoViewRef(Object videoView) {
        this.viewRef = new WeakReference<>(videoView);
    }
}
