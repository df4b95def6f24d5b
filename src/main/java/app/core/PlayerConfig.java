package app.core;

/**
 * The source a player plays.
 */
public final class PlayerConfig {
}
