package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes: getValue interpolates inside the keyframe that covers progress.
 */
public abstract class BaseKeyframeAnimation {
    public final List keyframes;
    public final ArrayList<TrimListener> listeners = new ArrayList<>();
    /** Where the animation is, 0 to 1. */
    public float progress;
    /** Handed to the evaluator as the overall progress. */
    public float keyframeValue;
    /** When set, it supplies the value instead of the keyframes. */
    public KeyframeEvaluator keyframeEvaluator;

    public BaseKeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object interpolate(KeyframeState keyframeState, float progress);

    public final void addUpdateListener(TrimListener listener) {
        listeners.add(listener);
    }

    public Object getValue() {
        return interpolate(currentKeyframe(), getValueCallback());
    }

    /**
     * Linear progress inside the current keyframe, 0 to 1.
     */
    public final float getValueCallback() {
        KeyframeState keyframe = currentKeyframe();
        float span = keyframe.endProgress - keyframe.startProgress;
        return span <= 0f ? 1f : Math.max(0f, Math.min(1f, (progress - keyframe.startProgress) / span));
    }

    /** The last keyframe starting at or before progress, or the first one. */
    private KeyframeState currentKeyframe() {
        KeyframeState current = (KeyframeState) keyframes.get(0);
        for (Object keyframe : keyframes) {
            if (((KeyframeState) keyframe).startProgress <= progress) {
                current = (KeyframeState) keyframe;
            }
        }
        return current;
    }
}
