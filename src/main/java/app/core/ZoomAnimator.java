package app.core;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * What an animated zoom runs with: its length in milliseconds, its easing, where each step is
 * applied and the view whose animation frames drive it.
 */
public abstract class ZoomAnimator {
    public float duration = 200f;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public TransformListener transformListener;
    public View targetView;

    /**
     * The current scale; each step's target scale is divided by it to give the step's factor.
     */
    public abstract float getScaleRange();
}
