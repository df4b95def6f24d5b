package app.core;

/**
 * Whatever owns a state that StateListener hears about.
 */
public interface StateHolder {
}
