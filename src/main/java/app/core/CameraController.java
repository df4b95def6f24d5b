package app.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Camera2 state shared by the capture callback and the zoom tasks: the session, its repeating
 * request, the listeners of each capture and the callbacks to the view.
 */
public class CameraController {
    public final CopyOnWriteArrayList<CaptureListener> callbacks = new CopyOnWriteArrayList<>();
    public CameraCharacteristics characteristics;
    public CameraCaptureSession session;
    public CaptureRequest.Builder requestBuilder;
    public TotalCaptureResult totalCaptureResult;
    public EngineCallbacks callback;
    /** 0 for no zoom, 1 for the camera's maximum digital zoom. */
    public float zoomValue;
    /** The state the camera has reached. */
    public final CameraOwner orchestrator = new CameraOwner();
    /** The preview frame rate waiting for the session to take it. */
    public int pendingFrameRate;

    /**
     * True when the session's repeating request can be changed.
     */
    public boolean canBind() {
        return session != null && requestBuilder != null;
    }

    /**
     * Puts on the repeating request the camera's frame-rate range that holds fps, the one with
     * the highest floor when several do; nothing changes when none does.
     */
    public void applyFrameRate(int fps) {
        Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range<Integer> best = null;
        for (Range<Integer> range : ranges != null ? ranges : new Range[0]) {
            if (range.contains(fps) && (best == null || range.getLower() > best.getLower())) {
                best = range;
            }
        }
        if (best != null) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, best);
            applyRequestBuilder();
        }
    }

    /**
     * Applies pendingFrameRate if the session can take it now; otherwise it stays pending.
     */
    public void applyPendingFrameRate() {
        if (canBind()) {
            applyFrameRate(pendingFrameRate);
        }
    }

    /**
     * Sets the crop region for zoom (0 to 1); false when the camera has no digital zoom.
     */
    public boolean applyZoom(CaptureRequest.Builder builder, float zoom) {
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        Rect sensor = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (maxZoom == null || maxZoom <= 1f || sensor == null) {
            return false;
        }
        float factor = 1f + zoom * (maxZoom - 1f);
        int width = (int) (sensor.width() / factor);
        int height = (int) (sensor.height() / factor);
        int left = (sensor.width() - width) / 2;
        int top = (sensor.height() - height) / 2;
        builder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + width, top + height));
        return true;
    }

    /**
     * Makes requestBuilder the session's repeating request.
     */
    public void applyRequestBuilder() {
        try {
            session.setRepeatingRequest(requestBuilder.build(), new CameraCaptureCallback(this), null);
        } catch (CameraAccessException e) {
            Logger.log(3, "applyRequestBuilder", e);
        }
    }

    /**
     * One pinch step: a scale factor above 1 zooms in, below 1 out, and the view is told.
     */
    public void zoom(float scaleFactor, float focusX, float focusY) {
        zoomValue = Math.max(0f, Math.min(1f, zoomValue + (scaleFactor - 1f) * 2f));
        new ZoomChangeTask(this, zoomValue, callback != null, zoomValue, new PointF[]{new PointF(focusX, focusY)}).run();
    }
}
