// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by any registry: only what the app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.PhotoViewAttacher;

/**
 * An ImageView whose image is zoomed by the app's PhotoViewAttacher: getScale() is the current
 * zoom and getMaximumScale() its upper bound.
 */
public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public float getScale() {
        return attacher.getScale();
    }

    public float getMaximumScale() {
        return attacher.maximumScale;
    }
}
