package app.core;

/**
 * Told each event IntDispatchRunnable case 14 passes on.
 */
public interface PlayerListener {
    void onEvent(int event);
}
