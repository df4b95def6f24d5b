/*
 * Gives the shape attributes as positions in the ShapeRecyclerView styleable array. An index taken
 * from here is only valid for a TypedArray obtained with that array.
 */
package app.core;

/**
 * Each shape attribute as its index in the ShapeRecyclerView styleable array.
 */
public interface ShapeStyleableIndices {
    int getAngleIndex();

    int getBottomLeftRadiusIndex();

    int getBottomRightRadiusIndex();

    int getCenterColorIndex();

    int getCenterXIndex();

    int getCenterYIndex();

    int getDashGapIndex();

    int getDashWidthIndex();

    int getEndColorIndex();

    int getGradientRadiusIndex();

    int getGradientTypeIndex();

    int getHeightIndex();

    int getInnerRadiusIndex();

    int getInnerRadiusRatioIndex();

    int getRadiusIndex();

    int getShadowColorIndex();

    int getShadowOffsetXIndex();

    int getShadowOffsetYIndex();

    int getShadowSizeIndex();

    /**
     * The shape index picks the outline kind. It is read like the others: as an index into the
     * TypedArray, not as the value itself.
     */
    int getShapeIndex();

    /**
     * The solid color has a plain index plus disabled, focused, pressed and selected variants.
     */
    int getSolidColorIndex();

    int getSolidDisabledColorIndex();

    int getSolidFocusedColorIndex();

    int getSolidPressedColorIndex();

    int getSolidSelectedColorIndex();

    int getStartColorIndex();

    int getStrokeCenterColorIndex();

    /**
     * The stroke colors mirror the solid ones and add start, center and end.
     */
    int getStrokeColorIndex();

    int getStrokeDisabledColorIndex();

    int getStrokeEndColorIndex();

    int getStrokeFocusedColorIndex();

    int getStrokePressedColorIndex();

    int getStrokeSelectedColorIndex();

    int getStrokeStartColorIndex();

    int getStrokeWidthIndex();

    int getThicknessIndex();

    int getThicknessRatioIndex();

    int getTopLeftRadiusIndex();

    int getTopRightRadiusIndex();

    int getUseLevelIndex();

    int getWidthIndex();
}
