/*
 * Hooks for each capture of a controller's repeating request, following the started, progressed
 * and completed stages of a Camera2 capture, with the controller passed along.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Told about each capture of the controller's repeating request.
 */
public interface CaptureListener {
    void onCaptureStarted(CameraController controller, CaptureRequest request);

    /**
     * partialResult holds only some result keys; the full set comes with onCaptureCompleted.
     */
    void onCaptureProgressed(CameraController controller, CaptureRequest request, CaptureResult partialResult);

    void onCaptureCompleted(CameraController controller, CaptureRequest request, TotalCaptureResult result);
}
