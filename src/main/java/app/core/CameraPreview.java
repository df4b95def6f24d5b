package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view showing the camera stream. The view is inflated into the parent on construction; the
 * stream and view sizes decide how the stream is cropped to fill the view.
 */
public abstract class CameraPreview {
    public final ViewGroup parent;
    public final View view;
    public int streamWidth;
    public int streamHeight;
    public int viewWidth;
    public int viewHeight;
    public boolean cropping;

    public CameraPreview(Context context, ViewGroup parent) {
        this.parent = parent;
        this.view = inflateView(context, parent);
    }

    public abstract Class getSurfaceClass();

    public abstract View inflateView(Context context, ViewGroup parent);

    public abstract Object getSurfaceTexture();

    /** Recomputes the crop after a stream or view size change. */
    public abstract void updateScale();

    public abstract void pauseRender();

    public abstract void resumeRender();

    /** The view added to the parent. */
    public abstract View getContainer();

    /**
     * Takes the preview out of the parent.
     */
    public void release() {
        parent.removeView(getContainer());
    }
}
