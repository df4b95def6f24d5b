/*
 * Holds the shared NAMES set, built once from three short keys when the class loads.
 */
package app.core;

public abstract class Constants {
    public static final KeyValueSet NAMES = KeyValueSet.of("nm", "r", "hd");
}
