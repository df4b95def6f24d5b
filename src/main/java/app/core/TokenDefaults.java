package app.core;

/**
 * Companion of Token; it holds nothing.
 */
public final class TokenDefaults {
    public TokenDefaults(Object marker) {
    }
}
