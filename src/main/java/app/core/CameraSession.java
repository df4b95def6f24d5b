package app.core;

/**
 * A Camera1 camera with the target told of focus gestures.
 */
public class CameraSession extends ZoomHost {
    public ZoomTargetRef target;
}
