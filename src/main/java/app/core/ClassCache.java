/*
 * Holds one shared ConcurrentHashMap as a static field; the abstract class has no other members.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
