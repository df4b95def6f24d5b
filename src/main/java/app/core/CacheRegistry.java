/*
 * One static raw ConcurrentHashMap, shared by the whole process.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
   public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
