package app.core;

public final class TimestampedEvent extends TimedEvent {

    /**
     * The time at which the event was created.
     */
    public long timeNow;

    /**
     * Stored as given. The field is public and not final, so it can be reassigned after
     * construction.
     */
    public TimestampedEvent(long timeNow) {
        this.timeNow = timeNow;
    }
}
