package app.core;

/**
 * What a CameraSession tells of focus gestures; a ZoomTarget.
 */
public interface ZoomTargetRef {
}
