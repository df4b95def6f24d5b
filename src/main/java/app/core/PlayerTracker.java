package app.core;

/**
 * Told about playback events.
 */
public interface PlayerTracker {
}
