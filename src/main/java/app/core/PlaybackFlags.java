/*
 * Plain mutable holder for a player's config, tracker, retry count and prepared, playing, looping,
 * seeking and muted flags.
 */
package app.core;

public final class PlaybackFlags {
    public PlayerConfig source;
    public boolean isPrepared;
    public boolean isPlaying;
    public boolean isLooping;
    public boolean isSeeking;
    public boolean isMuted;
    public int retryCount;
    public PlayerTracker listener;
}
