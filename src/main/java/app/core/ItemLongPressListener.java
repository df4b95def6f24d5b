/*
 * Told when a gallery preview item is long-pressed, with its view holder and media entry.
 */
package app.core;

import com.luck.picture.libTool.SelectorNumberPreviewFragment.GalleryAdapter.GalleryViewHolder;
import com.luck.picture.libTool.entity.LocalMedia;

public interface ItemLongPressListener {
    void onItemLongPress(GalleryViewHolder holder, LocalMedia data);
}
