package app.core;

import android.graphics.PointF;

import com.otaliastudios.cameraview.gesture.Gesture;

/**
 * A focus gesture on a camera: the gesture and the point it was made at.
 */
public final class GestureHolder {
    public CameraSession session;
    public Gesture gesture;
    public PointF point;
}
