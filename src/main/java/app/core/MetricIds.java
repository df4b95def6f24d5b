package app.core;

/**
 * The shape attribute indexes of ShapeConstraintLayout.
 */
public interface MetricIds extends ShapeAttrSource {
}
