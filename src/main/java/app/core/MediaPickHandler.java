package app.core;

/**
 * Hears which item (an album or a media file) was picked, and at which position.
 */
public interface MediaPickHandler {
    void onPicked(int position, Object item);
}
