package app.core;

/**
 * Steps of a field-by-field hashCode: each adds a field's hash to the running hash and multiplies
 * the sum.
 */
public final class Exceptions {
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
