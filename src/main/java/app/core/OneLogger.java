package app.core;

/**
 * A registered log target of Logger.
 */
public final class OneLogger {
}
