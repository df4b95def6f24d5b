package app.core;

/**
 * Companion of AliasConfig; it holds nothing.
 */
public final class AliasConfigCompanion {
    public AliasConfigCompanion(Object marker) {
    }
}
