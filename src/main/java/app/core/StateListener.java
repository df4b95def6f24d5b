package app.core;

/**
 * Told of each new state of a StateHolder.
 */
public interface StateListener {
    void onStateChanged(StateHolder holder, int newState);
}
