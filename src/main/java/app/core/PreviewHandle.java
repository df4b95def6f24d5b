package app.core;

/**
 * The surface the camera stream is written to.
 */
public final class PreviewHandle {
}
