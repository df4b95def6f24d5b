/*
 * GLSurfaceView renderer that owns the camera preview's GL texture. onSurfaceCreated makes the
 * drawer and a SurfaceTexture on its texture, and each new frame asks the view to render.
 * onSurfaceChanged stores the view size and has the preview recompute its scale. onDrawFrame
 * latches the newest frame and draws it, cropped when the preview crops. The texture lives in a
 * field of the preview that release clears, so drawing stops once it is null.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.otaliastudios.cameraview.internal.GlTextureDrawer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the GL preview: creates the SurfaceTexture the camera writes to and draws each new
 * frame, scaled by the preview's crop.
 */
public final class GlPreviewRenderer implements GLSurfaceView.Renderer {
    public final GlCameraPreview preview;
    public GlTextureDrawer drawer;

    public GlPreviewRenderer(GlCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        drawer = new GlTextureDrawer();
        preview.surfaceTexture = new SurfaceTexture(drawer.getTexture().getId());
        preview.surfaceTexture.setOnFrameAvailableListener(texture -> ((GLSurfaceView) preview.view).requestRender());
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        preview.viewWidth = width;
        preview.viewHeight = height;
        preview.updateScale();
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        SurfaceTexture texture = preview.surfaceTexture;
        if (texture == null) {
            return;
        }
        texture.updateTexImage();
        float[] transform = drawer.getTextureTransform();
        texture.getTransformMatrix(transform);
        if (preview.cropping) {
            // Translating by (1 - scale) / 2 centres the crop: with scaleX 0.8, texture x from 0
            // to 1 maps to 0.1 to 0.9.
            Matrix.translateM(transform, 0, (1f - preview.scaleX) / 2f, (1f - preview.scaleY) / 2f, 0f);
            Matrix.scaleM(transform, 0, preview.scaleX, preview.scaleY, 1f);
        }
        // Turns the frame's nanosecond timestamp into microseconds.
        drawer.draw(texture.getTimestamp() / 1000L);
    }

    /**
     * Frees the texture and the drawer; runs on the GL thread.
     */
    public final void release() {
        if (preview.surfaceTexture != null) {
            preview.surfaceTexture.release();
            preview.surfaceTexture = null;
        }
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
    }
}
