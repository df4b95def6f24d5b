/*
 * Abstract class with no instance members, carrying only a static Companion instance.
 */
package app.core;

public abstract class ConfigHolder2 {
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion(null);
}
