package app.core;

/**
 * A preview whose rendering can be paused and resumed.
 */
public interface GlPreviewControl {
}
