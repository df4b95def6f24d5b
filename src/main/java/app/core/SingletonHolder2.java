/*
 * Holds a single instance with no state in INSTANCE, created when the class initializes.
 */
package app.core;

public final class SingletonHolder2 {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
