/*
 * Maps each attribute slot of the ShapeStyleableIndices interface to its position in the
 * ShapeRecyclerView styleable array from the com.hjq.shape resources. Code holding a TypedArray
 * obtained for that styleable can call these getters to find each attribute without naming the
 * RecyclerView-specific constants. No getter holds state or computes anything; each returns the
 * build-generated index for one attribute.
 */
package app.core;

import com.hjq.shape.R;

/**
 * Has no fields, so one instance can be shared by any number of callers.
 */
public final class ShapeRecyclerViewAttrs implements ShapeStyleableIndices {
    /**
     * Stroke colors have start, center and end indices alongside the single strokeColor index, and
     * each is looked up independently.
     */
    @Override
    public final int getStrokeEndColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeEndColor;
    }

    /**
     * Each corner has its own radius index, separate from the overall radius index returned
     * further down.
     */
    @Override
    public final int getBottomRightRadiusIndex() {
        return R.styleable.ShapeRecyclerView_shape_bottomRightRadius;
    }

    /**
     * Shadow offsets are split into separate X and Y indices; this getter returns the vertical
     * one.
     */
    @Override
    public final int getShadowOffsetYIndex() {
        return R.styleable.ShapeRecyclerView_shape_shadowOffsetY;
    }

    /**
     * This is the default-state fill color; the pressed, focused, selected and disabled fill
     * colors each have their own getter.
     */
    @Override
    public final int getSolidColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_solidColor;
    }

    /**
     * centerX and centerY are separate entries in the same array, so each needs its own getter.
     */
    @Override
    public final int getCenterYIndex() {
        return R.styleable.ShapeRecyclerView_shape_centerY;
    }

    @Override
    public final int getTopLeftRadiusIndex() {
        return R.styleable.ShapeRecyclerView_shape_topLeftRadius;
    }

    /**
     * The disabled stroke color, like the other state-specific stroke colors, has its own index
     * apart from strokeColor.
     */
    @Override
    public final int getStrokeDisabledColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeDisabledColor;
    }

    @Override
    public final int getUseLevelIndex() {
        return R.styleable.ShapeRecyclerView_shape_useLevel;
    }

    @Override
    public final int getBottomLeftRadiusIndex() {
        return R.styleable.ShapeRecyclerView_shape_bottomLeftRadius;
    }

    /**
     * dashGap and dashWidth are two independent indices in the same styleable array.
     */
    @Override
    public final int getDashGapIndex() {
        return R.styleable.ShapeRecyclerView_shape_dashGap;
    }

    @Override
    public final int getStrokeFocusedColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeFocusedColor;
    }

    @Override
    public final int getShadowSizeIndex() {
        return R.styleable.ShapeRecyclerView_shape_shadowSize;
    }

    @Override
    public final int getStrokePressedColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokePressedColor;
    }

    /**
     * width and height are separate size entries, each with its own index.
     */
    @Override
    public final int getWidthIndex() {
        return R.styleable.ShapeRecyclerView_shape_width;
    }

    @Override
    public final int getSolidFocusedColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_solidFocusedColor;
    }

    @Override
    public final int getStrokeWidthIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeWidth;
    }

    /**
     * innerRadiusRatio and innerRadius, like thicknessRatio and thickness, each pair a ratio index
     * with an absolute-value index.
     */
    @Override
    public final int getInnerRadiusRatioIndex() {
        return R.styleable.ShapeRecyclerView_shape_innerRadiusRatio;
    }

    @Override
    public final int getStrokeCenterColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeCenterColor;
    }

    @Override
    public final int getHeightIndex() {
        return R.styleable.ShapeRecyclerView_shape_height;
    }

    @Override
    public final int getThicknessRatioIndex() {
        return R.styleable.ShapeRecyclerView_shape_thicknessRatio;
    }

    /**
     * The gradient radius has an index apart from gradientType and from the start, center and end
     * color indices.
     */
    @Override
    public final int getGradientRadiusIndex() {
        return R.styleable.ShapeRecyclerView_shape_gradientRadius;
    }

    @Override
    public final int getSolidPressedColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_solidPressedColor;
    }

    @Override
    public final int getAngleIndex() {
        return R.styleable.ShapeRecyclerView_shape_angle;
    }

    @Override
    public final int getCenterXIndex() {
        return R.styleable.ShapeRecyclerView_shape_centerX;
    }

    @Override
    public final int getStrokeColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeColor;
    }

    @Override
    public final int getStrokeStartColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeStartColor;
    }

    @Override
    public final int getShadowColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_shadowColor;
    }

    @Override
    public final int getRadiusIndex() {
        return R.styleable.ShapeRecyclerView_shape_radius;
    }

    @Override
    public final int getDashWidthIndex() {
        return R.styleable.ShapeRecyclerView_shape_dashWidth;
    }

    @Override
    public final int getEndColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_endColor;
    }

    @Override
    public final int getShadowOffsetXIndex() {
        return R.styleable.ShapeRecyclerView_shape_shadowOffsetX;
    }

    /**
     * Unlike every other constant here, this one has no suffix after the styleable name, so it
     * indexes the attribute named shape itself.
     */
    @Override
    public final int getShapeIndex() {
        return R.styleable.ShapeRecyclerView_shape;
    }

    @Override
    public final int getStartColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_startColor;
    }

    @Override
    public final int getThicknessIndex() {
        return R.styleable.ShapeRecyclerView_shape_thickness;
    }

    @Override
    public final int getCenterColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_centerColor;
    }

    @Override
    public final int getSolidDisabledColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_solidDisabledColor;
    }

    @Override
    public final int getStrokeSelectedColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_strokeSelectedColor;
    }

    /**
     * gradientType is a separate entry from the gradient's color and radius indices.
     */
    @Override
    public final int getGradientTypeIndex() {
        return R.styleable.ShapeRecyclerView_shape_gradientType;
    }

    @Override
    public final int getTopRightRadiusIndex() {
        return R.styleable.ShapeRecyclerView_shape_topRightRadius;
    }

    @Override
    public final int getInnerRadiusIndex() {
        return R.styleable.ShapeRecyclerView_shape_innerRadius;
    }

    /**
     * This is the last of the state-specific fill color indices, and its position is the one the
     * build assigns in the ShapeRecyclerView array.
     */
    @Override
    public final int getSolidSelectedColorIndex() {
        return R.styleable.ShapeRecyclerView_shape_solidSelectedColor;
    }
}
