/*
 * Keeps a path as a start point and a list of cubic segments; ShapeMath.shapeToPath turns it into
 * an android Path.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A path as a start point followed by cubic segments, optionally closed.
 */
public final class ShapeData {
    public final ArrayList<CubicCurveData> vertices;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData() {
        vertices = new ArrayList<>();
    }

    /**
     * The given list is stored as is, not copied, so later changes the caller makes to it show up
     * here.
     */
    public ShapeData(PointF initialPoint, boolean closed, ArrayList<CubicCurveData> vertices) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.vertices = vertices;
    }

    /**
     * Reuses the existing PointF when there is one, so repeated calls allocate nothing.
     */
    public final void setInitialPoint(float x, float y) {
        if (initialPoint == null) {
            initialPoint = new PointF();
        }
        initialPoint.set(x, y);
    }
}
