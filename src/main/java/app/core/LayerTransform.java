package app.core;

/**
 * The animated transform of a layer.
 */
public final class LayerTransform {
}
