package app.core;

/**
 * Routes pinch gestures to the camera's zoom.
 */
public final class GestureHost {
    public final CameraController controller;

    public GestureHost(CameraController controller) {
        this.controller = controller;
    }
}
