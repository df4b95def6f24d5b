package app.core;

public final class MathUtils {

    /**
     * value, or min when value is below it.
     */
    public static long alignTime(long value, long min) {
        return Math.max(value, min);
    }
}
