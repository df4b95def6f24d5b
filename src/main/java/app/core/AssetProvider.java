package app.core;

/**
 * Supplies a layer's assets; a layer without one uses its parent's.
 */
public final class AssetProvider {
}
