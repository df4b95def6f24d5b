package app.core;

/**
 * A stop held back until it is run (TaskDispatcher case 22).
 */
public interface PendingStop {
    void execute();
}
