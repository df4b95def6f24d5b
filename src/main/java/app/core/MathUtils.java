package app.core;

public final class MathUtils {

    /**
     * value, or min when value is below it.
     */
    public static long alignTime(long value, long min) {
        return Math.max(value, min);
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
}
