/*
 * Immutable record of a tracking event: the tracking id, event name and event data string, plus
 * the tracker object it is paired with.
 */
package app.core;

import com.bytedance.ads.convert.flat.i.f;

public final class TrackEventInfo {
    public final f tracker;
    public final String eventData;
    public final String eventName;
    public final String trackingId;

    public TrackEventInfo(String trackingId, String eventName, String eventData, f tracker) {
        this.trackingId = trackingId;
        this.eventName = eventName;
        this.eventData = eventData;
        this.tracker = tracker;
    }
}
