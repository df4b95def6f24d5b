/*
 * Answers each attribute getter of MetricAttrs and StyleableAttrs with the matching index from the
 * ShapeTextView styleable array in the library's generated R class. Code written against those
 * interfaces can then look up a ShapeTextView's attributes by index. The object holds no state and
 * each getter only returns a constant, so one instance can serve any number of views.
 */
package app.core;

import com.hjq.shape.R;

public final class ShapeTextViewStyleable implements MetricAttrs, StyleableAttrs {

    public ShapeTextViewStyleable() {
    }

    /**
     * The stroke has start, center and end colour-stop indices; this returns the end one.
     */
    @Override
    public final int getStrokeEndColor() {
        return R.styleable.ShapeTextView_shape_strokeEndColor;
    }

    /**
     * Text colour has a plain textColor index plus pressed, disabled, focused and selected
     * variants.
     */
    @Override
    public final int getTextSelectedColor() {
        return R.styleable.ShapeTextView_shape_textSelectedColor;
    }

    /**
     * Each corner radius has its own index, alongside the shared radius returned by getRadius.
     */
    @Override
    public final int getBottomRightRadius() {
        return R.styleable.ShapeTextView_shape_bottomRightRadius;
    }

    /**
     * Shadow offsetX, offsetY, size and colour are four separate attribute indices.
     */
    @Override
    public final int getShadowOffsetY() {
        return R.styleable.ShapeTextView_shape_shadowOffsetY;
    }

    /**
     * Solid fill has a default index plus pressed, disabled, focused and selected variants.
     */
    @Override
    public final int getSolidColor() {
        return R.styleable.ShapeTextView_shape_solidColor;
    }

    /**
     * centerX and centerY are separate indices, with no combined centre attribute.
     */
    @Override
    public final int getCenterY() {
        return R.styleable.ShapeTextView_shape_centerY;
    }

    /**
     * The text gradient has its own orientation index, distinct from getAngle.
     */
    @Override
    public final int getTextGradientOrientation() {
        return R.styleable.ShapeTextView_shape_textGradientOrientation;
    }

    @Override
    public final int getTopLeftRadius() {
        return R.styleable.ShapeTextView_shape_topLeftRadius;
    }

    /**
     * The stroke state colours mirror the solid ones: pressed, disabled, focused and selected.
     */
    @Override
    public final int getStrokeDisabledColor() {
        return R.styleable.ShapeTextView_shape_strokeDisabledColor;
    }

    /**
     * Index for shape_useLevel, the only level-related attribute mapped here.
     */
    @Override
    public final int getUseLevel() {
        return R.styleable.ShapeTextView_shape_useLevel;
    }

    @Override
    public final int getBottomLeftRadius() {
        return R.styleable.ShapeTextView_shape_bottomLeftRadius;
    }

    /**
     * Dash gap and dash width are separate indices; see getDashWidth.
     */
    @Override
    public final int getDashGap() {
        return R.styleable.ShapeTextView_shape_dashGap;
    }

    @Override
    public final int getStrokeFocusedColor() {
        return R.styleable.ShapeTextView_shape_strokeFocusedColor;
    }

    @Override
    public final int getShadowSize() {
        return R.styleable.ShapeTextView_shape_shadowSize;
    }

    @Override
    public final int getTextColor() {
        return R.styleable.ShapeTextView_shape_textColor;
    }

    @Override
    public final int getStrokePressedColor() {
        return R.styleable.ShapeTextView_shape_strokePressedColor;
    }

    /**
     * getWidth and getHeight return attribute indices, not sizes in pixels.
     */
    @Override
    public final int getWidth() {
        return R.styleable.ShapeTextView_shape_width;
    }

    @Override
    public final int getSolidFocusedColor() {
        return R.styleable.ShapeTextView_shape_solidFocusedColor;
    }

    /**
     * Stroke width index, distinct from the text stroke size returned by getTextStrokeSize.
     */
    @Override
    public final int getStrokeWidth() {
        return R.styleable.ShapeTextView_shape_strokeWidth;
    }

    /**
     * innerRadiusRatio and thicknessRatio sit beside the absolute innerRadius and thickness
     * indices.
     */
    @Override
    public final int getInnerRadiusRatio() {
        return R.styleable.ShapeTextView_shape_innerRadiusRatio;
    }

    @Override
    public final int getStrokeCenterColor() {
        return R.styleable.ShapeTextView_shape_strokeCenterColor;
    }

    @Override
    public final int getHeight() {
        return R.styleable.ShapeTextView_shape_height;
    }

    @Override
    public final int getThicknessRatio() {
        return R.styleable.ShapeTextView_shape_thicknessRatio;
    }

    @Override
    public final int getTextEndColor() {
        return R.styleable.ShapeTextView_shape_textEndColor;
    }

    /**
     * Gradient radius index, separate from the corner radius indices.
     */
    @Override
    public final int getGradientRadius() {
        return R.styleable.ShapeTextView_shape_gradientRadius;
    }

    @Override
    public final int getSolidPressedColor() {
        return R.styleable.ShapeTextView_shape_solidPressedColor;
    }

    @Override
    public final int getAngle() {
        return R.styleable.ShapeTextView_shape_angle;
    }

    @Override
    public final int getTextFocusedColor() {
        return R.styleable.ShapeTextView_shape_textFocusedColor;
    }

    @Override
    public final int getTextPressedColor() {
        return R.styleable.ShapeTextView_shape_textPressedColor;
    }

    @Override
    public final int getCenterX() {
        return R.styleable.ShapeTextView_shape_centerX;
    }

    @Override
    public final int getStrokeColor() {
        return R.styleable.ShapeTextView_shape_strokeColor;
    }

    @Override
    public final int getStrokeStartColor() {
        return R.styleable.ShapeTextView_shape_strokeStartColor;
    }

    @Override
    public final int getShadowColor() {
        return R.styleable.ShapeTextView_shape_shadowColor;
    }

    @Override
    public final int getRadius() {
        return R.styleable.ShapeTextView_shape_radius;
    }

    /**
     * Text stroke colour and size are separate from the shape's own stroke attributes.
     */
    @Override
    public final int getTextStrokeColor() {
        return R.styleable.ShapeTextView_shape_textStrokeColor;
    }

    @Override
    public final int getDashWidth() {
        return R.styleable.ShapeTextView_shape_dashWidth;
    }

    @Override
    public final int getEndColor() {
        return R.styleable.ShapeTextView_shape_endColor;
    }

    @Override
    public final int getTextStartColor() {
        return R.styleable.ShapeTextView_shape_textStartColor;
    }

    @Override
    public final int getTextStrokeSize() {
        return R.styleable.ShapeTextView_shape_textStrokeSize;
    }

    @Override
    public final int getShadowOffsetX() {
        return R.styleable.ShapeTextView_shape_shadowOffsetX;
    }

    /**
     * Unlike the other getters, this maps to the bare shape attribute, which has no suffix.
     */
    @Override
    public final int getShape() {
        return R.styleable.ShapeTextView_shape;
    }

    /**
     * The text gradient has start, center and end colour indices, like the shape fill.
     */
    @Override
    public final int getTextCenterColor() {
        return R.styleable.ShapeTextView_shape_textCenterColor;
    }

    @Override
    public final int getTextDisabledColor() {
        return R.styleable.ShapeTextView_shape_textDisabledColor;
    }

    /**
     * Fill gradient colour stops are start, center and end, each with its own index.
     */
    @Override
    public final int getStartColor() {
        return R.styleable.ShapeTextView_shape_startColor;
    }

    @Override
    public final int getThickness() {
        return R.styleable.ShapeTextView_shape_thickness;
    }

    @Override
    public final int getCenterColor() {
        return R.styleable.ShapeTextView_shape_centerColor;
    }

    @Override
    public final int getSolidDisabledColor() {
        return R.styleable.ShapeTextView_shape_solidDisabledColor;
    }

    @Override
    public final int getStrokeSelectedColor() {
        return R.styleable.ShapeTextView_shape_strokeSelectedColor;
    }

    /**
     * Gradient type has its own index, separate from the text gradient orientation.
     */
    @Override
    public final int getGradientType() {
        return R.styleable.ShapeTextView_shape_gradientType;
    }

    @Override
    public final int getTopRightRadius() {
        return R.styleable.ShapeTextView_shape_topRightRadius;
    }

    @Override
    public final int getInnerRadius() {
        return R.styleable.ShapeTextView_shape_innerRadius;
    }

    @Override
    public final int getSolidSelectedColor() {
        return R.styleable.ShapeTextView_shape_solidSelectedColor;
    }
}
