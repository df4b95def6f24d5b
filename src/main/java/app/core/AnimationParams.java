package app.core;

import androidx.collection.LongSparseArray;

/**
 * The composition: its layers by id.
 */
public final class AnimationParams {
    public final LongSparseArray layerMap = new LongSparseArray();
}
