package app.core;

/**
 * Base of the timed event records; it declares nothing.
 */
public abstract class TimedEvent {
}
