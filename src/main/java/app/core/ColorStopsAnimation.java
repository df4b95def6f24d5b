package app.core;

import java.util.Collections;

/**
 * Has no keyframes: its value always comes from the evaluator, with value given as both ends.
 */
public final class ColorStopsAnimation extends BaseKeyframeAnimation {
    public final Object value;

    public ColorStopsAnimation(KeyframeEvaluator evaluator, Object value) {
        super(Collections.emptyList());
        this.keyframeEvaluator = evaluator;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return keyframeEvaluator.evaluate(0f, 0f, value, value, progress, progress, progress);
    }

    @Override
    public final Object interpolate(KeyframeState keyframeState, float progress) {
        return getValue();
    }
}
