package app.core;

/**
 * Supplies an animated value in place of the keyframed one.
 */
public abstract class KeyframeEvaluator {
    /** Reused for every call, so evaluate must not keep it. */
    public final TransformState frame = new TransformState();

    public abstract Object evaluate(TransformState transformState);

    /**
     * Fills the shared frame and evaluates it: scaleX and alpha take the keyframe's start and end
     * progress, tag and target its start and end values, rotation, scaleY and pivot the three
     * progress values.
     */
    public final Object evaluate(float startProgress, float endProgress, Object startValue, Object endValue,
                                 float keyframeProgress, float linearProgress, float overallProgress) {
        frame.scaleX = startProgress;
        frame.alpha = endProgress;
        frame.tag = startValue;
        frame.target = endValue;
        frame.rotation = keyframeProgress;
        frame.scaleY = linearProgress;
        frame.pivot = overallProgress;
        return evaluate(frame);
    }
}
