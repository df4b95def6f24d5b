/*
 * Helpers for shape animation: straight-line interpolation between floats, and turning a ShapeData
 * into an android Path.
 */
package app.core;

import android.graphics.Path;

public final class ShapeMath {

    /**
     * Progress 0 gives from and 1 gives to. For example, from 10 to 20 at progress 0.25 gives
     * 12.5. Values outside 0..1 extrapolate.
     */
    public static float lerp(float from, float to, float progress) {
        return from + progress * (to - from);
    }

    /**
     * Rewrites path with the shape's segments, closing it when the shape is closed.
     */
    public static void shapeToPath(ShapeData shape, Path path) {
        // Clearing the path first lets callers reuse one Path on each call.
        path.reset();
        path.moveTo(shape.initialPoint.x, shape.initialPoint.y);
        for (CubicCurveData curve : shape.vertices) {
            path.cubicTo(curve.vertex.x, curve.vertex.y, curve.controlPointIn.x, curve.controlPointIn.y,
                    curve.controlPointOut.x, curve.controlPointOut.y);
        }
        if (shape.closed) {
            path.close();
        }
    }
}
