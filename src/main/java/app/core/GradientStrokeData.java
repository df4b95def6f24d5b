/*
 * Plain mutable holder of a gradient stroke's settings, with no checks or defaults beyond Java's.
 * The gradient and geometry values animate through AnimatableValue or AnimatableFloatValue, while
 * cap, join, miter limit, dash pattern and hidden flag are plain values.
 */
package app.core;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/**
 * Gradient stroke description; colors animate GradientColor values, startPoint and endPoint PointF
 * values.
 */
public final class GradientStrokeData {
    public String name;
    public GradientType gradientType;
    public AnimatableValue colors;
    public AnimatableValue startPoint;
    public AnimatableValue endPoint;
    public AnimatableValue opacity;
    public AnimatableFloatValue width;
    public ShapeStroke.LineCapType cap;
    public ShapeStroke.LineJoinType join;
    public float miterLimit;
    public List lineDashPattern;
    public AnimatableFloatValue dashOffset;
    public boolean hidden;
}
