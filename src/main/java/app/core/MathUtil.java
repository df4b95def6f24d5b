package app.core;

public final class MathUtil {

    /**
     * Adds the string's hash to hash and multiplies the sum, one step of a field-by-field hashCode.
     */
    public static int hashCombine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
