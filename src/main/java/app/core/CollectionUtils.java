package app.core;

import java.util.Collection;

/**
 * Capacity helpers for lists built from another iterable.
 */
public abstract class CollectionUtils {
    /**
     * The size of a collection, or 10 for any other iterable.
     */
    public static int sizeOrDefault(Iterable<?> items) { return items instanceof Collection ? ((Collection<?>) items).size() : 10; }
    public static int sizeOf(Iterable<?> items) { return sizeOrDefault(items); }
}
