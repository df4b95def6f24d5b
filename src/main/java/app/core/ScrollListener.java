package app.core;

/**
 * The scrolling content of a pull-to-refresh layout.
 */
public interface ScrollListener {
}
