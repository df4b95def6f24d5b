package app.core;

import com.luck.picture.libTool.SelectorNumberPreviewFragment.GalleryAdapter.GalleryViewHolder;
import com.luck.picture.libTool.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The media shown in the preview gallery, and who hears of a long press on one of them.
 */
public final class MediaSelection {
    public final List<LocalMedia> items = new ArrayList<>();
    public OnItemLongClickListener itemLongClickListener;
    /** Hears a tap on one of the media; null when nobody listens. */
    public MediaPickHandler pickCallback;

    public interface OnItemLongClickListener {
        void onItemLongClick(GalleryViewHolder holder, LocalMedia media);
    }
}
