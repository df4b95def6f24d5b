package app.core;

/**
 * Flags for formatting log times.
 */
public final class TimeFormatConfig {
    public static int flags;
}
