package app.core;

/**
 * Companion of PhoneVerifier; the constructor argument is unused.
 */
public final class HolderCompanion {
	public HolderCompanion(Object marker) {
	}
}
