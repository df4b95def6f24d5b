package app.core;

/**
 * Companion of CompanionHolder; it holds nothing.
 */
public final class ConstantsCompanion {
    public ConstantsCompanion(Object marker) {
    }
}
