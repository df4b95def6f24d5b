package app.core;

import android.hardware.Camera;

/**
 * A Camera1 camera and its default focus.
 */
public class ZoomHost {
    public Camera camera;

    /**
     * Puts the default focus mode, continuous picture focus, on parameters when the camera has it.
     */
    public void applyParameters(Camera.Parameters parameters) {
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    /**
     * Stops any autofocus and goes back to the default focus.
     */
    public static void resetFocus(ZoomHost host) {
        host.camera.cancelAutoFocus();
        Camera.Parameters parameters = host.camera.getParameters();
        host.applyParameters(parameters);
        host.camera.setParameters(parameters);
    }
}
