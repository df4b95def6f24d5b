package app.core;

/**
 * The time remapping of a precomposition layer.
 */
public final class AssetRef {
}
