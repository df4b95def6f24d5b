package app.core;

/**
 * Resets the focus of the gesture's camera through ZoomHost.resetFocus (TaskDispatcher case 17).
 */
public final class FocusHolder {
    public GestureHolder holder;
}
