package app.core;

/**
 * MarkerInterface - Marker interface.
 */
public interface MarkerInterface {
}
