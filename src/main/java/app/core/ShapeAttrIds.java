/*
 * Supplies ShapeConstraintLayout styleable indices for each shape attribute through the MetricIds
 * interface. Each getter returns one fixed constant from the shape library's generated R class,
 * with no state and no computation. A caller reading a TypedArray obtained with the
 * ShapeConstraintLayout styleable array can use these to fetch solid and stroke colors and their
 * state variants, corner radii, gradient settings, dash values, shadow values, sizes and ring
 * dimensions without naming the layout-specific constants itself.
 */
package app.core;

import com.hjq.shape.R;

/**
 * Because every value comes from R.styleable, each is an index into the styleable array, not an
 * attribute resource id. It is only meaningful with a TypedArray obtained through that array.
 */
public final class ShapeAttrIds implements MetricIds {
    @Override
    public final int getStrokeEndColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeEndColor;
    }

    /**
     * The four corner radius getters are spread through the class (bottom-right, top-left,
     * bottom-left, top-right) and sit alongside the uniform radius.
     */
    @Override
    public final int getBottomRightRadiusStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_bottomRightRadius;
    }

    /**
     * The shadow offsets, size and color each have their own index, so a caller reads them one by
     * one.
     */
    @Override
    public final int getShadowOffsetYStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_shadowOffsetY;
    }

    @Override
    public final int getSolidColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_solidColor;
    }

    @Override
    public final int getCenterYStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_centerY;
    }

    @Override
    public final int getTopLeftRadiusStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_topLeftRadius;
    }

    /**
     * The stroke color has default, start, center, end, pressed, disabled, focused and selected
     * indices, each fetched separately.
     */
    @Override
    public final int getStrokeDisabledColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeDisabledColor;
    }

    @Override
    public final int getUseLevelStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_useLevel;
    }

    @Override
    public final int getBottomLeftRadiusStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_bottomLeftRadius;
    }

    /**
     * The dash gap is paired with the dash width further down; both are needed to draw a dashed
     * stroke.
     */
    @Override
    public final int getDashGapStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_dashGap;
    }

    @Override
    public final int getStrokeFocusedColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeFocusedColor;
    }

    @Override
    public final int getShadowSizeStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_shadowSize;
    }

    @Override
    public final int getStrokePressedColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokePressedColor;
    }

    /**
     * The width and height getters return indices for the shape's own size attributes, not for the
     * view's layout size.
     */
    @Override
    public final int getWidthStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_width;
    }

    @Override
    public final int getSolidFocusedColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_solidFocusedColor;
    }

    @Override
    public final int getStrokeWidthStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeWidth;
    }

    /**
     * The inner radius and thickness each have both a ratio index and an absolute index.
     */
    @Override
    public final int getInnerRadiusRatioStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_innerRadiusRatio;
    }

    @Override
    public final int getStrokeCenterColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeCenterColor;
    }

    @Override
    public final int getHeightStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_height;
    }

    @Override
    public final int getThicknessRatioStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_thicknessRatio;
    }

    /**
     * The gradient radius is read with the angle, the center X and Y, the start, center and end
     * colors, and the gradient type.
     */
    @Override
    public final int getGradientRadiusStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_gradientRadius;
    }

    @Override
    public final int getSolidPressedColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_solidPressedColor;
    }

    @Override
    public final int getAngleStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_angle;
    }

    @Override
    public final int getCenterXStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_centerX;
    }

    @Override
    public final int getStrokeColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeColor;
    }

    @Override
    public final int getStrokeStartColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeStartColor;
    }

    @Override
    public final int getShadowColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_shadowColor;
    }

    @Override
    public final int getRadiusStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_radius;
    }

    @Override
    public final int getDashWidthStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_dashWidth;
    }

    @Override
    public final int getEndColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_endColor;
    }

    @Override
    public final int getShadowOffsetXStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_shadowOffsetX;
    }

    /**
     * Unlike the other getters, this one returns the index of the bare shape attribute that
     * selects the shape kind.
     */
    @Override
    public final int getShapeStyleable() {
        return R.styleable.ShapeConstraintLayout_shape;
    }

    @Override
    public final int getStartColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_startColor;
    }

    @Override
    public final int getThicknessStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_thickness;
    }

    @Override
    public final int getCenterColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_centerColor;
    }

    @Override
    public final int getSolidDisabledColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_solidDisabledColor;
    }

    @Override
    public final int getStrokeSelectedColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_strokeSelectedColor;
    }

    @Override
    public final int getGradientTypeStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_gradientType;
    }

    /**
     * Like every other getter here, this needs the TypedArray from ShapeConstraintLayout's
     * styleable; using it with another view's array reads the wrong attribute.
     */
    @Override
    public final int getTopRightRadiusStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_topRightRadius;
    }

    @Override
    public final int getInnerRadiusStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_innerRadius;
    }

    /**
     * The selected solid color rounds out the solid set: default, pressed, disabled, focused and
     * selected.
     */
    @Override
    public final int getSolidSelectedColorStyleable() {
        return R.styleable.ShapeConstraintLayout_shape_solidSelectedColor;
    }
}
