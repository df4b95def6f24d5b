package app.core;

import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * Trim path description: start, end and offset of the visible part of the paths it trims.
 */
public final class ShapeTrimPathData {
    public ShapeTrimPath.Type type;
    public AnimatableValue start;
    public AnimatableValue end;
    public AnimatableValue offset;
    public boolean hidden;

    public ShapeTrimPath.Type getType() {
        return type;
    }
}
