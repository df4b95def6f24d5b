package app.core;

import android.content.Context;

public final class MathUtils {

    /**
     * value, or min when value is below it.
     */
    public static long coerceAtLeast(long value, long min) {
        return Math.max(value, min);
    }

    /**
     * The stored OAID a provider may answer without asking a service; vendor names the asking
     * provider, the store holds one OAID per device.
     */
    public static String getCachedOaid(Context context, String vendor) {
        return CommonHelper.getCachedOaid(context);
    }

    /**
     * value kept within [min, max].
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * value, or min when value is below it.
     */
    public static long clampNonNegative(long value, long min) {
        return Math.max(value, min);
    }

    /**
     * value kept within [min, max].
     */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * value kept within [min, max].
     */
    public static int safeIntClamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The larger of a and b.
     */
    public static long maxLong(long a, long b) {
        return Math.max(a, b);
    }
}
