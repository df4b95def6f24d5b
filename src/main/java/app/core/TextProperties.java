package app.core;

/**
 * The animated text properties (color, stroke, tracking) of a text layer.
 */
public final class TextProperties {
}
