/*
 * Gathers log arguments into one message and returns it. Calls below level 3 are dropped, and a
 * static set of OneLogger instances, seeded with one entry, is iterated for each message.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

public final class Logger {

    /**
     * Copy-on-write set, so it can be iterated while other threads add or remove entries.
     */
    public static final CopyOnWriteArraySet<OneLogger> LOGGERS;

    public static final int MIN_LEVEL;

    static {
        CopyOnWriteArraySet<OneLogger> copyOnWriteArraySet = new CopyOnWriteArraySet<>();
        LOGGERS = copyOnWriteArraySet;
        MIN_LEVEL = 3;
        copyOnWriteArraySet.add(new OneLogger());
    }

    /**
     * Returns a new instance on every call.
     */
    public static Logger getLogger(String tag) {
        return new Logger();
    }

    /**
     * Returns null below MIN_LEVEL or when the set is empty. Otherwise it joins each argument's
     * String.valueOf with spaces and trims the result, so log(3, "a", 5) returns "a 5"; a
     * Throwable argument is also added as text.
     */
    public static String log(int level, Object... args) {
        if (MIN_LEVEL <= level) {
            CopyOnWriteArraySet<OneLogger> copyOnWriteArraySet = LOGGERS;
            if (copyOnWriteArraySet.size() > 0) {
                StringBuilder sb = new StringBuilder();
                Throwable th = null;
                for (Object obj : args) {
                    if (obj instanceof Throwable) {
                        th = (Throwable) obj;
                    }
                    sb.append(String.valueOf(obj)).append(" ");
                }
                String message = sb.toString().trim();
                for (OneLogger oneLogger : copyOnWriteArraySet) {
                    oneLogger.getClass();
                }
                return message;
            }
            return null;
        }
        return null;
    }

    /**
     * Logs at warning level (2), below MIN_LEVEL, so it formats nothing.
     */
    public static void warn(String message) {
        log(2, message);
    }

    /**
     * Writes an error that was caught and not passed on to the log.
     */
    public static void report(Throwable e) {
        Log.e("Logger", "reported", e);
    }
}
