package app.core;

/**
 * Told about the results of a media selection.
 */
public interface ConfigListener {
}
