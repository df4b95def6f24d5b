/*
 * Supplies the ShapeImageView styleable indexes through the ShapeAttrSource interface. Each method
 * returns a constant from the shape library's R.styleable, which is a position in the attribute
 * array that a TypedArray for ShapeImageView is read with. No state is kept, and each call returns
 * the same value.
 */
package app.core;

import com.hjq.shape.R;

/**
 * Styleable attribute indices of {@code R.styleable.ShapeImageView}.
 */
public final class ShapeAttrIndexes implements ShapeAttrSource {

    /**
     * The stroke has its own start, center and end colour indexes, separate from the solid start,
     * center and end colour indexes further down.
     */
    @Override public final int getStrokeEndColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokeEndColor;
    }
    /**
     * Corner radius has four per-corner indexes plus one general index (getRadiusStyleable); this
     * class only reports the indexes, not how they combine.
     */
    @Override public final int getBottomRightRadiusStyleable() {
        return R.styleable.ShapeImageView_shape_bottomRightRadius;
    }
    /**
     * The shadow indexes (offset X and Y, size, colour) are independent of the solid and stroke
     * indexes.
     */
    @Override public final int getShadowOffsetYStyleable() {
        return R.styleable.ShapeImageView_shape_shadowOffsetY;
    }
    /**
     * The plain solid colour index sits alongside separate indexes for the pressed, focused,
     * disabled and selected solid colours.
     */
    @Override public final int getSolidColorStyleable() {
        return R.styleable.ShapeImageView_shape_solidColor;
    }
    @Override public final int getCenterYStyleable() {
        return R.styleable.ShapeImageView_shape_centerY;
    }
    @Override public final int getTopLeftRadiusStyleable() {
        return R.styleable.ShapeImageView_shape_topLeftRadius;
    }
    /**
     * The stroke state colours mirror the solid ones: disabled, focused, pressed and selected each
     * map to their own shape_stroke attribute.
     */
    @Override public final int getStrokeDisabledColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokeDisabledColor;
    }
    /**
     * useLevel, angle, centerX, centerY, gradientRadius and gradientType are the gradient-related
     * indexes.
     */
    @Override public final int getUseLevelStyleable() {
        return R.styleable.ShapeImageView_shape_useLevel;
    }
    @Override public final int getBottomLeftRadiusStyleable() {
        return R.styleable.ShapeImageView_shape_bottomLeftRadius;
    }
    /**
     * Dash gap and dash width come as a pair of indexes.
     */
    @Override public final int getDashGapStyleable() {
        return R.styleable.ShapeImageView_shape_dashGap;
    }
    @Override public final int getStrokeFocusedColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokeFocusedColor;
    }
    @Override public final int getShadowSizeStyleable() {
        return R.styleable.ShapeImageView_shape_shadowSize;
    }
    @Override public final int getStrokePressedColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokePressedColor;
    }
    /**
     * Width and height are the shape's own size attributes, distinct from strokeWidth.
     */
    @Override public final int getWidthStyleable() {
        return R.styleable.ShapeImageView_shape_width;
    }
    @Override public final int getSolidFocusedColorStyleable() {
        return R.styleable.ShapeImageView_shape_solidFocusedColor;
    }
    @Override public final int getStrokeWidthStyleable() {
        return R.styleable.ShapeImageView_shape_strokeWidth;
    }
    /**
     * innerRadius, innerRadiusRatio, thickness and thicknessRatio are the ring indexes; each
     * absolute value has a ratio counterpart.
     */
    @Override public final int getInnerRadiusRatioStyleable() {
        return R.styleable.ShapeImageView_shape_innerRadiusRatio;
    }
    @Override public final int getStrokeCenterColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokeCenterColor;
    }
    @Override public final int getHeightStyleable() {
        return R.styleable.ShapeImageView_shape_height;
    }
    @Override public final int getThicknessRatioStyleable() {
        return R.styleable.ShapeImageView_shape_thicknessRatio;
    }
    @Override public final int getGradientRadiusStyleable() {
        return R.styleable.ShapeImageView_shape_gradientRadius;
    }
    @Override public final int getSolidPressedColorStyleable() {
        return R.styleable.ShapeImageView_shape_solidPressedColor;
    }
    @Override public final int getAngleStyleable() {
        return R.styleable.ShapeImageView_shape_angle;
    }
    @Override public final int getCenterXStyleable() {
        return R.styleable.ShapeImageView_shape_centerX;
    }
    @Override public final int getStrokeColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokeColor;
    }
    @Override public final int getStrokeStartColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokeStartColor;
    }
    @Override public final int getShadowColorStyleable() {
        return R.styleable.ShapeImageView_shape_shadowColor;
    }
    @Override public final int getRadiusStyleable() {
        return R.styleable.ShapeImageView_shape_radius;
    }
    @Override public final int getDashWidthStyleable() {
        return R.styleable.ShapeImageView_shape_dashWidth;
    }
    @Override public final int getEndColorStyleable() {
        return R.styleable.ShapeImageView_shape_endColor;
    }
    @Override public final int getShadowOffsetXStyleable() {
        return R.styleable.ShapeImageView_shape_shadowOffsetX;
    }
    /**
     * Only this index names the bare shape attribute rather than a shape_ sub-attribute.
     */
    @Override public final int getShapeStyleable() {
        return R.styleable.ShapeImageView_shape;
    }
    @Override public final int getStartColorStyleable() {
        return R.styleable.ShapeImageView_shape_startColor;
    }
    @Override public final int getThicknessStyleable() {
        return R.styleable.ShapeImageView_shape_thickness;
    }
    @Override public final int getCenterColorStyleable() {
        return R.styleable.ShapeImageView_shape_centerColor;
    }
    @Override public final int getSolidDisabledColorStyleable() {
        return R.styleable.ShapeImageView_shape_solidDisabledColor;
    }
    @Override public final int getStrokeSelectedColorStyleable() {
        return R.styleable.ShapeImageView_shape_strokeSelectedColor;
    }
    @Override public final int getGradientTypeStyleable() {
        return R.styleable.ShapeImageView_shape_gradientType;
    }
    @Override public final int getTopRightRadiusStyleable() {
        return R.styleable.ShapeImageView_shape_topRightRadius;
    }
    @Override public final int getInnerRadiusStyleable() {
        return R.styleable.ShapeImageView_shape_innerRadius;
    }
    @Override public final int getSolidSelectedColorStyleable() {
        return R.styleable.ShapeImageView_shape_solidSelectedColor;
    }
}
