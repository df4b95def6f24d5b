package app.core;

/**
 * An operation held back until it is run (TaskDispatcher case 21).
 */
public interface PendingRelease {
    void execute();
}
