/*
 * Parses and formats dates through one SimpleDateFormat per thread, created lazily by getFormat.
 * Both helpers set a pattern on that shared per-thread instance, so the last pattern applied stays
 * in effect for the thread's next caller.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateUtil {

    /**
     * Holds one format per thread, because SimpleDateFormat instances keep mutable state.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMATS = new ThreadLocal<>();

    /**
     * Returns epoch milliseconds, or 0 when the text does not match the pattern.
     */
    public static long parseTime(String time, String pattern) {
        getFormat().applyPattern(pattern);
        try {
            return getFormat().parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String getTodayDate() {
        getFormat().applyPattern("yyyy-MM-dd");
        return getFormat().format(new Date(System.currentTimeMillis()));
    }

    /**
     * Creates and stores the format on a thread's first call, then returns the same instance on
     * every later call in that thread.
     */
    public static SimpleDateFormat getFormat() {
        ThreadLocal<SimpleDateFormat> threadLocal = FORMATS;
        SimpleDateFormat simpleDateFormat = threadLocal.get();
        if (simpleDateFormat == null) {
            SimpleDateFormat created = new SimpleDateFormat();
            threadLocal.set(created);
            return created;
        }
        return simpleDateFormat;
    }
}
