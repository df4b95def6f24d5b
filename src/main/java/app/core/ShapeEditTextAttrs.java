/*
 * Implements the ShapeAttrs and StyleableAttrs getters by returning ShapeEditText styleable
 * indices. Each getter returns a fixed R.styleable constant, so the class holds no state and any
 * instance gives the same answers. Each value is an index into the ShapeEditText attribute array,
 * meaningful only for a TypedArray obtained with that array, not a resource id, color or size.
 */
package app.core;

import com.hjq.shape.R;

public final class ShapeEditTextAttrs implements ShapeAttrs, StyleableAttrs {

    /**
     * Returns the build-generated constant instead of a literal, because styleable indices follow
     * the attribute declaration order and can shift when attributes are added.
     */
    @Override
    public final int getStrokeEndColor() {
        return R.styleable.ShapeEditText_shape_strokeEndColor;
    }

    /**
     * Text color has its own index for the default, pressed, focused, selected and disabled
     * states, and each state is looked up through its own getter.
     */
    @Override
    public final int getTextSelectedColor() {
        return R.styleable.ShapeEditText_shape_textSelectedColor;
    }

    @Override
    public final int getBottomRightRadius() {
        return R.styleable.ShapeEditText_shape_bottomRightRadius;
    }

    @Override
    public final int getShadowOffsetY() {
        return R.styleable.ShapeEditText_shape_shadowOffsetY;
    }

    @Override
    public final int getSolidColor() {
        return R.styleable.ShapeEditText_shape_solidColor;
    }

    @Override
    public final int getCenterY() {
        return R.styleable.ShapeEditText_shape_centerY;
    }

    @Override
    public final int getTextGradientOrientation() {
        return R.styleable.ShapeEditText_shape_textGradientOrientation;
    }

    /**
     * The single radius and the four per-corner radii each have their own index; this class does
     * not decide which applies when several are set.
     */
    @Override
    public final int getTopLeftRadius() {
        return R.styleable.ShapeEditText_shape_topLeftRadius;
    }

    /**
     * Stroke color likewise has separate indices for the default, pressed, focused, selected and
     * disabled states.
     */
    @Override
    public final int getStrokeDisabledColor() {
        return R.styleable.ShapeEditText_shape_strokeDisabledColor;
    }

    @Override
    public final int getUseLevel() {
        return R.styleable.ShapeEditText_shape_useLevel;
    }

    @Override
    public final int getBottomLeftRadius() {
        return R.styleable.ShapeEditText_shape_bottomLeftRadius;
    }

    @Override
    public final int getDashGap() {
        return R.styleable.ShapeEditText_shape_dashGap;
    }

    @Override
    public final int getStrokeFocusedColor() {
        return R.styleable.ShapeEditText_shape_strokeFocusedColor;
    }

    @Override
    public final int getShadowSize() {
        return R.styleable.ShapeEditText_shape_shadowSize;
    }

    @Override
    public final int getTextColor() {
        return R.styleable.ShapeEditText_shape_textColor;
    }

    @Override
    public final int getStrokePressedColor() {
        return R.styleable.ShapeEditText_shape_strokePressedColor;
    }

    /**
     * getWidth and getHeight return attribute indices, not view dimensions in pixels, despite
     * sharing their names with View methods.
     */
    @Override
    public final int getWidth() {
        return R.styleable.ShapeEditText_shape_width;
    }

    @Override
    public final int getSolidFocusedColor() {
        return R.styleable.ShapeEditText_shape_solidFocusedColor;
    }

    @Override
    public final int getStrokeWidth() {
        return R.styleable.ShapeEditText_shape_strokeWidth;
    }

    /**
     * The ratio attributes have indices separate from innerRadius and thickness, so the ratio and
     * the absolute value are each looked up on their own.
     */
    @Override
    public final int getInnerRadiusRatio() {
        return R.styleable.ShapeEditText_shape_innerRadiusRatio;
    }

    @Override
    public final int getStrokeCenterColor() {
        return R.styleable.ShapeEditText_shape_strokeCenterColor;
    }

    /**
     * Like getWidth, this is an attribute index, not a measured height.
     */
    @Override
    public final int getHeight() {
        return R.styleable.ShapeEditText_shape_height;
    }

    @Override
    public final int getThicknessRatio() {
        return R.styleable.ShapeEditText_shape_thicknessRatio;
    }

    /**
     * Text, stroke and plain shape each have their own start, center and end color indices, so
     * these sets share no attributes.
     */
    @Override
    public final int getTextEndColor() {
        return R.styleable.ShapeEditText_shape_textEndColor;
    }

    @Override
    public final int getGradientRadius() {
        return R.styleable.ShapeEditText_shape_gradientRadius;
    }

    @Override
    public final int getSolidPressedColor() {
        return R.styleable.ShapeEditText_shape_solidPressedColor;
    }

    @Override
    public final int getAngle() {
        return R.styleable.ShapeEditText_shape_angle;
    }

    @Override
    public final int getTextFocusedColor() {
        return R.styleable.ShapeEditText_shape_textFocusedColor;
    }

    @Override
    public final int getTextPressedColor() {
        return R.styleable.ShapeEditText_shape_textPressedColor;
    }

    @Override
    public final int getCenterX() {
        return R.styleable.ShapeEditText_shape_centerX;
    }

    @Override
    public final int getStrokeColor() {
        return R.styleable.ShapeEditText_shape_strokeColor;
    }

    @Override
    public final int getStrokeStartColor() {
        return R.styleable.ShapeEditText_shape_strokeStartColor;
    }

    @Override
    public final int getShadowColor() {
        return R.styleable.ShapeEditText_shape_shadowColor;
    }

    @Override
    public final int getRadius() {
        return R.styleable.ShapeEditText_shape_radius;
    }

    @Override
    public final int getTextStrokeColor() {
        return R.styleable.ShapeEditText_shape_textStrokeColor;
    }

    /**
     * Dash width and gap are separate indices, so both must be looked up to describe a dash.
     */
    @Override
    public final int getDashWidth() {
        return R.styleable.ShapeEditText_shape_dashWidth;
    }

    @Override
    public final int getEndColor() {
        return R.styleable.ShapeEditText_shape_endColor;
    }

    @Override
    public final int getTextStartColor() {
        return R.styleable.ShapeEditText_shape_textStartColor;
    }

    @Override
    public final int getTextStrokeSize() {
        return R.styleable.ShapeEditText_shape_textStrokeSize;
    }

    @Override
    public final int getShadowOffsetX() {
        return R.styleable.ShapeEditText_shape_shadowOffsetX;
    }

    /**
     * Unlike the other getters, this constant has no attribute suffix: it is the index of the
     * shape attribute itself.
     */
    @Override
    public final int getShape() {
        return R.styleable.ShapeEditText_shape;
    }

    @Override
    public final int getTextCenterColor() {
        return R.styleable.ShapeEditText_shape_textCenterColor;
    }

    @Override
    public final int getTextDisabledColor() {
        return R.styleable.ShapeEditText_shape_textDisabledColor;
    }

    @Override
    public final int getStartColor() {
        return R.styleable.ShapeEditText_shape_startColor;
    }

    @Override
    public final int getThickness() {
        return R.styleable.ShapeEditText_shape_thickness;
    }

    @Override
    public final int getCenterColor() {
        return R.styleable.ShapeEditText_shape_centerColor;
    }

    /**
     * Solid color also has separate default, pressed, focused, selected and disabled indices,
     * matching the stroke and text sets.
     */
    @Override
    public final int getSolidDisabledColor() {
        return R.styleable.ShapeEditText_shape_solidDisabledColor;
    }

    @Override
    public final int getStrokeSelectedColor() {
        return R.styleable.ShapeEditText_shape_strokeSelectedColor;
    }

    @Override
    public final int getGradientType() {
        return R.styleable.ShapeEditText_shape_gradientType;
    }

    @Override
    public final int getTopRightRadius() {
        return R.styleable.ShapeEditText_shape_topRightRadius;
    }

    @Override
    public final int getInnerRadius() {
        return R.styleable.ShapeEditText_shape_innerRadius;
    }

    @Override
    public final int getSolidSelectedColor() {
        return R.styleable.ShapeEditText_shape_solidSelectedColor;
    }

}
