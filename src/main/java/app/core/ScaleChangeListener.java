/*
 * Applies pinch-scale steps to a photo view's matrix. It also mirrors the zoom level on the
 * activity's progress bar.
 */
package app.core;

import com.garrilix.tool2.base.module.magnifier.photo.PhotoViewActivity;

public final class ScaleChangeListener {
    public final PhotoViewAttacher attacher;

    public ScaleChangeListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    public final void onScale(float scaleFactor, float focusX, float focusY) {
        PhotoViewActivity activity;
        PhotoViewAttacher attacher = this.attacher;
        // Zooming in stops at maximum scale, but shrinking is always allowed. At maximum 3 and
        // scale 3, factor 1.1 is ignored while 0.9 is applied.
        if ((attacher.getScale() < attacher.maximumScale) || (scaleFactor < 1.0F)) {
            if (this.attacher.scaleHolder != null) {
                activity = ((PhotoViewActivityHolder) this.attacher.scaleHolder).activity;
                activity.getMDatabind().photoView.getScale();
                activity.getMDatabind().photoView.getMaximumScale();
                if (!activity.isLoading) {
                    // Progress is the current scale over the maximum scale as a percent, so 1.5 of
                    // 3 gives 50. This step is skipped while the activity is loading.
                    activity.getMDatabind().progressBar.setProgress(ErrorLogger.toPercent(activity.getMDatabind().photoView.getScale() / activity.getMDatabind().photoView.getMaximumScale() * 100));
                }
            }
            // Scaling is centred on the gesture focus point, and then the attacher refreshes
            // through update.
            this.attacher.supportMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            this.attacher.update();
        }
    }
}
