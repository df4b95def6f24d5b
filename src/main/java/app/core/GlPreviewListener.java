package app.core;

/**
 * A preview drawn through OpenGL.
 */
public interface GlPreviewListener {
}
