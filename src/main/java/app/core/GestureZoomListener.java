/*
 * Double-tap and single-tap handler for a photo view. It zooms through the attacher's three scale
 * levels and forwards single taps to its click listener.
 */
package app.core;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureZoomListener implements GestureDetector.OnDoubleTapListener {
    public final PhotoViewAttacher attacher;

    public GestureZoomListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    // Double tap steps from medium to maximum scale, then back to minimum.
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // An ArrayIndexOutOfBoundsException thrown during zoom is swallowed, and the tap is still
        // reported as consumed.
        try {
            float scale = this.attacher.getScale();
            float x = e.getX();
            float y = e.getY();
            // With medium 1.75 and maximum 3: scale 1 zooms to 1.75, scale 2 falls to the last
            // branch and zooms to 3, and scale 3 returns to minimum.
            if (scale < attacher.mediumScale) {
                attacher.zoomTo(attacher.mediumScale, x, y, true);
            } else if ((scale < attacher.mediumScale) || (scale >= attacher.maximumScale)) {
                attacher.zoomTo(attacher.minimumScale, x, y, true);
            } else {
                attacher.zoomTo(attacher.maximumScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        PhotoViewAttacher attacher = this.attacher;
        // The click listener fires on every confirmed single tap, before and regardless of the hit
        // test below.
        if (attacher.onClickListener != null) {
            attacher.onClickListener.onClick(attacher.imageView);
        }
        RectF rectF = this.attacher.getDisplayRect();
        float x = e.getX();
        float y = e.getY();
        // Returns true only when a display rect exists and contains the tap point; otherwise
        // returns false.
        if (rectF != null) {
            if (rectF.contains(x, y)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
