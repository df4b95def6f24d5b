/*
 * Camera preview drawn through a GLSurfaceView that renders only on demand. inflateView builds the
 * GL view, attaches a GlPreviewRenderer and a surface callback, and puts the container behind the
 * parent's other children. updateScale works out how much of the stream to crop from the view and
 * stream aspect ratios, stores the inverse as scaleX and scaleY, and asks for a redraw.
 * pauseRender and resumeRender forward to the GL view's own lifecycle calls.
 */
package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.size.AspectRatio;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Camera preview that renders frames through a {@link GLSurfaceView}.
 */
@SuppressWarnings("WeakerAccess")
public final class GlCameraPreview extends CameraPreview
        implements GlPreviewListener, GlPreviewControl {

    public SurfaceTexture surfaceTexture;
    public PreviewHandle previewSurface;
    public RenderCallback glRenderer;
    /** The renderer drawing the frames; released with the preview. */
    public GlPreviewRenderer renderer;
    /**
     * Copy-on-write, so the set can be iterated while other threads add or remove entries without
     * locking.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public ViewGroup container;
    /**
     * Visible fraction of the stream on each axis, in (0, 1]; 1 means no crop.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
    public boolean rendering;

    public GlCameraPreview(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public final Class getSurfaceClass() {
        return SurfaceTexture.class;
    }

    @Override
    public final View inflateView(Context context, ViewGroup parent) {
        container = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.cameraview_gl_view, parent, false);
        GLSurfaceView view = container.findViewById(R.id.gl_surface_view);
        GlPreviewRenderer renderer = new GlPreviewRenderer(this);
        this.renderer = renderer;
        // GLSurfaceView needs the GLES version before setRenderer, and the render mode can only be
        // set after it.
        view.setEGLContextClientVersion(2);
        view.setRenderer(renderer);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        view.getHolder().addCallback(new SurfaceCallback(this, view, renderer));
        parent.addView(container, 0);
        return view;
    }

    @Override
    public final Object getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public final void updateScale() {
        // Does nothing until the stream and view sizes are all positive.
        if (streamWidth > 0 && streamHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            AspectRatio videoRatio = AspectRatio.of(viewWidth, viewHeight);
            AspectRatio streamRatio = AspectRatio.of(streamWidth, streamHeight);
            float scaleX, scaleY;
            // Example: a view ratio of 2.0 and a stream ratio of 1.5 give scaleX 1 and scaleY
            // about 1.333, so cropping is true and the stored scaleY is 0.75.
            if (videoRatio.toFloat() >= streamRatio.toFloat()) {
                scaleX = 1f;
                scaleY = videoRatio.toFloat() / streamRatio.toFloat();
            } else {
                scaleX = streamRatio.toFloat() / videoRatio.toFloat();
                scaleY = 1f;
            }
            // An excess of up to 2% still counts as no crop.
            cropping = scaleX > 1.02f || scaleY > 1.02f;
            this.scaleX = 1f / scaleX;
            this.scaleY = 1f / scaleY;
            ((GLSurfaceView) view).requestRender();
        }
    }

    @Override
    public final void pauseRender() {
        ((GLSurfaceView) view).onPause();
    }

    @Override
    public final void resumeRender() {
        ((GLSurfaceView) view).onResume();
    }

    @Override
    public final void release() {
        super.release();
        listeners.clear();
    }

    @Override
    public final View getContainer() {
        return container;
    }
}
