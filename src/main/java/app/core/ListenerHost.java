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
public final class ListenerHost implements GLSurfaceView.Renderer {
    public final GlCameraPreview holder;
    public GlTextureDrawer drawer;

    public ListenerHost(GlCameraPreview holder) {
        this.holder = holder;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        drawer = new GlTextureDrawer();
        holder.surfaceTexture = new SurfaceTexture(drawer.getTexture().getId());
        holder.surfaceTexture.setOnFrameAvailableListener(texture -> ((GLSurfaceView) holder.view).requestRender());
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        holder.viewWidth = width;
        holder.viewHeight = height;
        holder.updateScale();
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        SurfaceTexture texture = holder.surfaceTexture;
        if (texture == null) {
            return;
        }
        texture.updateTexImage();
        float[] transform = drawer.getTextureTransform();
        texture.getTransformMatrix(transform);
        if (holder.cropping) {
            Matrix.translateM(transform, 0, (1f - holder.scaleX) / 2f, (1f - holder.scaleY) / 2f, 0f);
            Matrix.scaleM(transform, 0, holder.scaleX, holder.scaleY, 1f);
        }
        drawer.draw(texture.getTimestamp() / 1000L);
    }

    /**
     * Frees the texture and the drawer; runs on the GL thread.
     */
    public final void release() {
        if (holder.surfaceTexture != null) {
            holder.surfaceTexture.release();
            holder.surfaceTexture = null;
        }
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
    }
}
