package app.core;

/**
 * The shape attribute indexes of ShapeTextView.
 */
public interface MetricAttrs extends ShapeAttrs {
}
