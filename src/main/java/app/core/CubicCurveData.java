package app.core;

import android.graphics.PointF;

/**
 * One cubic segment of a shape: vertex is the first control point, controlPointIn the second,
 * and controlPointOut the point the segment ends at.
 */
public final class CubicCurveData {
    public final PointF vertex = new PointF();
    public final PointF controlPointIn = new PointF();
    public final PointF controlPointOut = new PointF();
}
