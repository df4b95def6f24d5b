/*
 * Pinch listener that passes each usable scale factor, with its focus point, to the owner's
 * controller zoom.
 */
package app.core;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final GestureHost owner;

    public ScaleListener(GestureHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // Returning false leaves the detector's baseline span unchanged, so the next factor is
        // measured from it.
        if (Float.isNaN(scale) || Float.isInfinite(scale)) {
            return false;
        }
        // Negative factors are ignored but still reported as handled.
        if (scale >= 0) {
            owner.controller.zoom(scale, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        // no-op
    }

}
