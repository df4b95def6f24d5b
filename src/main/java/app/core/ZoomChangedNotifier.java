package app.core;

import android.graphics.PointF;

import com.otaliastudios.cameraview.CameraListener;

/**
 * Tells each camera listener the new zoom, whose bounds are 0 and 1, with the pinch points.
 */
public final class ZoomChangedNotifier implements Runnable {
    public final EngineCallbacks callbacks;
    public final float zoom;
    public final PointF[] points;

    public ZoomChangedNotifier(EngineCallbacks callbacks, float zoom, PointF[] points) {
        this.callbacks = callbacks;
        this.zoom = zoom;
        this.points = points;
    }

    @Override
    public final void run() {
        for (CameraListener listener : callbacks.listeners) {
            listener.onZoomChanged(zoom, new float[]{0f, 1f}, points);
        }
    }
}
