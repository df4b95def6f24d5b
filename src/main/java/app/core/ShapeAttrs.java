/*
 * Gives the same set of shape attributes as ShapeAttrSource, but as positions in the styleable
 * array of a ShapeView text view. Its getters carry no Styleable suffix and list InnerRadius
 * before InnerRadiusRatio.
 */
package app.core;

/**
 * Each shape attribute as its index in the styleable array of a ShapeView text view.
 */
public interface ShapeAttrs {
    int getAngle();

    int getBottomLeftRadius();

    int getBottomRightRadius();

    int getCenterColor();

    int getCenterX();

    int getCenterY();

    int getDashGap();

    int getDashWidth();

    int getEndColor();

    int getGradientRadius();

    int getGradientType();

    int getHeight();

    int getInnerRadius();

    int getInnerRadiusRatio();

    int getRadius();

    int getShadowColor();

    int getShadowOffsetX();

    int getShadowOffsetY();

    int getShadowSize();

    int getShape();

    /**
     * The solid color and its disabled, focused, pressed and selected variants each have their own
     * index.
     */
    int getSolidColor();

    int getSolidDisabledColor();

    int getSolidFocusedColor();

    int getSolidPressedColor();

    int getSolidSelectedColor();

    int getStartColor();

    int getStrokeCenterColor();

    /**
     * The stroke colors mirror the solid ones and add start, center and end.
     */
    int getStrokeColor();

    int getStrokeDisabledColor();

    int getStrokeEndColor();

    int getStrokeFocusedColor();

    int getStrokePressedColor();

    int getStrokeSelectedColor();

    int getStrokeStartColor();

    int getStrokeWidth();

    int getThickness();

    int getThicknessRatio();

    int getTopLeftRadius();

    int getTopRightRadius();

    int getUseLevel();

    int getWidth();
}
