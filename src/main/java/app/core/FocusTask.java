package app.core;

/**
 * Resets the focus of the gesture's camera (TaskDispatcher case 16).
 */
public final class FocusTask {
    public GestureHolder holder;
}
