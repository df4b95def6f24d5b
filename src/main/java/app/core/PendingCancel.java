package app.core;

/**
 * A cancel held back until it is run (TaskDispatcher case 23).
 */
public interface PendingCancel {
    void cancel();
}
