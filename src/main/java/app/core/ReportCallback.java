package app.core;

/**
 * The callback of a report request tracked by AdConfigClient.enqueueAndTrack.
 */
public interface ReportCallback extends ResultCallback {
}
