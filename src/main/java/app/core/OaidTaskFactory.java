package app.core;

/**
 * Held by a layer model as its factory; a layer without one uses its parent's.
 */
public final class OaidTaskFactory {
}
