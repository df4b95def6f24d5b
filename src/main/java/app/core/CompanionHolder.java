/*
 * Exposes a shared ConstantsCompanion, built with null, and a singleton instance.
 */
package app.core;

public final class CompanionHolder {
    public static final ConstantsCompanion Companion = new ConstantsCompanion(null);

    public static final CompanionHolder INSTANCE = new CompanionHolder();
}
