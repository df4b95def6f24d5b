package app.core;

/**
 * Each text attribute as its index in the styleable array of a ShapeView text view.
 */
public interface StyleableAttrs {
    int getTextCenterColor();

    int getTextColor();

    int getTextDisabledColor();

    int getTextEndColor();

    int getTextFocusedColor();

    int getTextGradientOrientation();

    int getTextPressedColor();

    int getTextSelectedColor();

    int getTextStartColor();

    int getTextStrokeColor();

    int getTextStrokeSize();

    /** The shape's shadow colour; TextViewStyler hands it to the gradient text span. */
    int getShadowColor();

    // The indexes TextViewStyler reads. There is no checked text colour attribute (0 skips it).
    default int defaultColorAttr() { return getTextColor(); }

    default int pressedColorAttr() { return getTextPressedColor(); }

    default int checkedColorAttr() { return 0; }

    default int disabledColorAttr() { return getTextDisabledColor(); }

    default int focusedColorAttr() { return getTextFocusedColor(); }

    default int selectedColorAttr() { return getTextSelectedColor(); }

    default int gradientStartAttr() { return getTextStartColor(); }

    default int gradientCenterAttr() { return getTextCenterColor(); }

    default int gradientEndAttr() { return getTextEndColor(); }

    default int shadowColorAttr() { return getShadowColor(); }

    default int strokeColorAttr() { return getTextStrokeColor(); }

    default int strokeWidthAttr() { return getTextStrokeSize(); }
}
