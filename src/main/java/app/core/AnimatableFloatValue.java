/*
 * Unlike its parent, which steps to the end value only at progress 1, the value moves linearly.
 * For example, start 2, end 6 and progress 0.25 give 3.
 */
package app.core;

import java.util.List;

/**
 * Float keyframes, interpolated linearly inside each keyframe.
 */
public final class AnimatableFloatValue extends AnimatableValue {

    public AnimatableFloatValue(List keyframes) {
        super(keyframes);
    }

    @Override
    public final AnimatableFloatValue createAnimation() {
        // The copy shares the same keyframes list.
        return new AnimatableFloatValue(keyframes);
    }

    @Override
    public final Object interpolate(KeyframeState keyframeState, float progress) {
        // Keyframe values must be Floats, or the cast throws.
        float start = (Float) keyframeState.startValue;
        return keyframeState.endValue == null ? start : ShapeMath.lerp(start, (Float) keyframeState.endValue, progress);
    }
}
