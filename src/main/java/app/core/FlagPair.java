/*
 * Immutable pair of two boolean flags fixed at construction.
 */
package app.core;

public final class FlagPair {
	public final boolean primary;
	public final boolean secondary;

	public FlagPair(boolean primary, boolean secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
