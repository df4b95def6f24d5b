package app.core;

/**
 * Applies one zoom step: scale by scaleFactor about the focus point, then move by dx, dy.
 */
public interface TransformListener {
    void applyTransform(float scaleFactor, float focusX, float focusY, float dx, float dy);
}
