package app.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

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
