/*
 * When the preview surface is destroyed, it queues the renderer's release onto the GL thread
 * through the view's event queue. Surface creation and size changes are ignored.
 */
package app.core;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

/**
 * Frees the renderer's GL objects on the GL thread when the preview surface goes away.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final GlCameraPreview preview;
    public final GLSurfaceView view;
    public final GlPreviewRenderer renderer;

    public SurfaceCallback(GlCameraPreview preview, GLSurfaceView view, GlPreviewRenderer renderer) {
        this.preview = preview;
        this.view = view;
        this.renderer = renderer;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // queueEvent runs release on the GL thread, where the context that owns the renderer's
        // objects is current.
        view.queueEvent(renderer::release);
    }
}
