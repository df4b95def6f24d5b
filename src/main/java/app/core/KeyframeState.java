package app.core;

/**
 * One keyframe: the value at its start and end, and the overall progress range it covers.
 */
public final class KeyframeState {
    public Object startValue;
    public Object endValue;
    public float startProgress;
    public float endProgress;
}
