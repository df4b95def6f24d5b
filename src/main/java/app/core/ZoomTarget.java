package app.core;

import android.graphics.PointF;

import com.otaliastudios.cameraview.gesture.Gesture;

/**
 * Told that a focus gesture at point ended, and whether focusing succeeded.
 */
public interface ZoomTarget extends ZoomTargetRef {
    void onGesture(Gesture gesture, boolean success, PointF point);
}
