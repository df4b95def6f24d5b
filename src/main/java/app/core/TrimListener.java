package app.core;

/**
 * Told each time an animated value it listens to changes.
 */
public interface TrimListener {
    void onValueChanged();
}
