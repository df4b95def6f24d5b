package app.core;

/**
 * Log calls of the camera engine, through Logger.
 */
public final class LogHelper {

    public static String log(int level, Object[] args) {
        return Logger.log(level, args);
    }
}
