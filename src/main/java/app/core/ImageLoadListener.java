package app.core;

/**
 * Told when image loading may go on again, after a pause such as a fast scroll.
 */
public interface ImageLoadListener {
    void onResume();
}
