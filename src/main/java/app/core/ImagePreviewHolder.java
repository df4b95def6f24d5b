/*
 * Holds a reference to one image preview fragment, fixed when the holder is constructed.
 */
package app.core;

import com.garrilix.tool2.base.module.privacy_player.ui.ToolImagePreviewFragment;

public final class ImagePreviewHolder {

    public final ToolImagePreviewFragment fragment;

    public ImagePreviewHolder(ToolImagePreviewFragment toolImagePreviewFragment) {
        this.fragment = toolImagePreviewFragment;
    }
}
