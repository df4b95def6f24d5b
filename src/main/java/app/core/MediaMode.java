package app.core;

/**
 * Which kind of media a selection takes.
 */
public enum MediaMode {
}
