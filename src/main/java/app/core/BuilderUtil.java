/*
 * Wraps new StringBuilder(prefix), so a null prefix throws NullPointerException.
 */
package app.core;

public final class BuilderUtil {

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
