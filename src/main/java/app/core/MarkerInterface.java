package app.core;

/**
 * MarkerInterface - Marker interface.
 * Declares no members; implementing it only marks a type.
 */
public interface MarkerInterface {
}
