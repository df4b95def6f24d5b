/*
 * Wraps a single ToolImageCropFragment reference that is set once at construction and never
 * reassigned.
 */
package app.core;

import com.garrilix.tool2.base.module.camera.fragment.ToolImageCropFragment;

public final class CropFragmentHolder {
    public final ToolImageCropFragment fragment;

    public CropFragmentHolder(ToolImageCropFragment fragment) {
        this.fragment = fragment;
    }
}
