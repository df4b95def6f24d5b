package app.core;

/**
 * Companion of SingletonHolder; the constructor argument is unused.
 */
public final class HolderCompanion {
	public HolderCompanion(Object marker) {
	}
}
