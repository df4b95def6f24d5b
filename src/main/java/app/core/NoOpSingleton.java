/*
 * Single shared instance of a BaseLogger subclass that adds no members.
 */
package app.core;

public final class NoOpSingleton extends BaseLogger {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
