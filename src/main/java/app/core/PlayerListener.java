package app.core;

/**
 * Told each event DispatchRunnable2 case 14 passes on.
 */
public interface PlayerListener {
    void onEvent(int event);
}
