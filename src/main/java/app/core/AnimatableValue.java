package app.core;

import java.util.List;

/**
 * Keyframes of one property. Each keyframe's start value holds until the keyframe ends;
 * createAnimation gives a new animation over the same keyframes.
 */
public class AnimatableValue extends BaseKeyframeAnimation {

    public AnimatableValue(List keyframes) {
        super(keyframes);
    }

    public AnimatableValue createAnimation() {
        return new AnimatableValue(keyframes);
    }

    @Override
    public Object interpolate(KeyframeState keyframeState, float progress) {
        return progress < 1f || keyframeState.endValue == null ? keyframeState.startValue : keyframeState.endValue;
    }
}
