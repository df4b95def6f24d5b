package app.core;

/**
 * Told about each frame the preview renders.
 */
public interface RenderCallback {
}
