package app.core;

/**
 * Supplies one value on each call.
 */
public interface ValueSupplier {
    Object get();
}
