/*
 * Applies a zoom scale to a CameraController's request builder and commits the builder only if
 * applyZoom reports success. When dispatch is set, it logs and posts a zoom-changed notification
 * with the level and points.
 */
package app.core;

import android.graphics.PointF;

public final class ZoomChangeTask implements Runnable {
    public final CameraController host;
    public final float scale;
    public final boolean dispatch;
    public final float zoomLevel;
    public final PointF[] points;

    public ZoomChangeTask(CameraController host, float scale, boolean dispatch, float zoomLevel, PointF[] points) {
        this.host = host;
        this.scale = scale;
        this.dispatch = dispatch;
        this.zoomLevel = zoomLevel;
        this.points = points;
    }

    @Override
    public final void run() {
        CameraController host = this.host;
        if (host.applyZoom(host.requestBuilder, scale)) {
            host.applyRequestBuilder();
            if (dispatch) {
                EngineCallbacks callbacks = host.callback;
                float zoomLevel = this.zoomLevel;
                LogHelper.log(1, new Object[]{"dispatchOnZoomChanged", zoomLevel});
                // The notification is posted to the owner's UI handler, so listeners run on that
                // handler's thread rather than the one running this task.
                callbacks.owner.uiHandler.post(new ZoomChangedNotifier(callbacks, zoomLevel, points));
            }
        }
    }
}
