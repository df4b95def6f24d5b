package app.core;

/**
 * instance starts null and stays public and mutable; Companion is created when the class loads.
 */
public final class SingletonHolder {
	public static SingletonHolder instance;

	public static final HolderCompanion Companion = new HolderCompanion(null);
}
