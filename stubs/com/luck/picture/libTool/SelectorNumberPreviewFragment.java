// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MediaSelection;

import com.luck.picture.libTool.base.BaseSelectorFragment;

/**
 * Preview screen with a gallery strip of the selected media.
 */
public class SelectorNumberPreviewFragment extends BaseSelectorFragment {
    /** The gallery's media, null until the gallery is made. */
    public MediaSelection mediaSelection;

    public static class GalleryAdapter {

        public static class GalleryViewHolder extends RecyclerView.ViewHolder {
            public GalleryViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
