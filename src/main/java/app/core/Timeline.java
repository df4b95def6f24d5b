package app.core;

/**
 * The EGL configuration chosen for a context.
 */
public final class Timeline {
}
