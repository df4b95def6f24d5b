package app.core;

/**
 * A listener kept in a ListenerHolder.
 */
public interface ListenerItem {
}
