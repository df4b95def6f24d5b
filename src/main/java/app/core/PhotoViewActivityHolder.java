package app.core;

import com.garrilix.tool2.base.module.magnifier.photo.PhotoViewActivity;

/**
 * The photo screen a PhotoViewAttacher reports its zoom to (its scaleHolder).
 */
public final class PhotoViewActivityHolder {
    public final PhotoViewActivity activity;

    public PhotoViewActivityHolder(PhotoViewActivity activity) {
        this.activity = activity;
    }
}
