/*
 * Relays camera2 capture session events to each CaptureListener in the owning CameraController's
 * callbacks list, passing the controller in place of the session. Completed results are first
 * stored on the controller, so a listener can read the latest total result from it while being
 * notified.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraCaptureCallback extends CameraCaptureSession.CaptureCallback {

    public final CameraController owner;

    public CameraCaptureCallback(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        owner.totalCaptureResult = result;

        // A CopyOnWriteArrayList is iterated over a snapshot, so listeners may add or remove
        // themselves during the callback without a ConcurrentModificationException.
        for (CaptureListener listener : (CopyOnWriteArrayList<CaptureListener>) owner.callbacks) {
            listener.onCaptureCompleted(owner, request, result);
        }
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        for (CaptureListener listener : (CopyOnWriteArrayList<CaptureListener>) owner.callbacks) {
            listener.onCaptureProgressed(owner, request, partialResult);
        }
    }

    @Override
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        for (CaptureListener listener : (CopyOnWriteArrayList<CaptureListener>) owner.callbacks) {
            listener.onCaptureStarted(owner, request);
        }
    }

}
