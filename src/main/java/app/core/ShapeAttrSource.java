/*
 * Each getter returns a position in a styleable array, not an attribute value. Code that reads a
 * TypedArray must use indexes from the implementation that matches the array it obtained, or it
 * reads the wrong attributes.
 */
package app.core;

/**
 * Each shape attribute as its index in a ShapeView styleable array.
 */
public interface ShapeAttrSource {
    /**
     * The angle index is read like every other one here: obtain the TypedArray for the matching
     * ShapeView styleable, then read it at this position.
     */
    int getAngleStyleable();

    int getBottomLeftRadiusStyleable();

    int getBottomRightRadiusStyleable();

    int getCenterColorStyleable();

    int getCenterXStyleable();

    int getCenterYStyleable();

    int getDashGapStyleable();

    int getDashWidthStyleable();

    int getEndColorStyleable();

    int getGradientRadiusStyleable();

    int getGradientTypeStyleable();

    int getHeightStyleable();

    int getInnerRadiusRatioStyleable();

    int getInnerRadiusStyleable();

    int getRadiusStyleable();

    int getShadowColorStyleable();

    int getShadowOffsetXStyleable();

    int getShadowOffsetYStyleable();

    int getShadowSizeStyleable();

    int getShapeStyleable();

    /**
     * The solid color has a plain index plus four state variants: disabled, focused, pressed and
     * selected.
     */
    int getSolidColorStyleable();

    int getSolidDisabledColorStyleable();

    int getSolidFocusedColorStyleable();

    int getSolidPressedColorStyleable();

    int getSolidSelectedColorStyleable();

    int getStartColorStyleable();

    int getStrokeCenterColorStyleable();

    /**
     * The stroke colors follow the same state pattern as the solid ones, with start, center and
     * end indexes as well.
     */
    int getStrokeColorStyleable();

    int getStrokeDisabledColorStyleable();

    int getStrokeEndColorStyleable();

    int getStrokeFocusedColorStyleable();

    int getStrokePressedColorStyleable();

    int getStrokeSelectedColorStyleable();

    int getStrokeStartColorStyleable();

    int getStrokeWidthStyleable();

    int getThicknessRatioStyleable();

    int getThicknessStyleable();

    int getTopLeftRadiusStyleable();

    int getTopRightRadiusStyleable();

    int getUseLevelStyleable();

    int getWidthStyleable();
}
