package app.core;

/**
 * Log level of the OAID service readers.
 */
public final class OaidLog {
    public static volatile int level;
}
