/*
 * Animates a zoom one frame at a time. Each run measures the time elapsed against the animator's
 * duration and eases it through the animator's interpolator. It then derives a scale from the two
 * endpoint scales and the eased value, and passes that scale to the transform listener around the
 * fixed focus point. It keeps reposting itself on the target view until the eased value reaches 1.
 */
package app.core;

public final class AnimationFrameRunnable implements Runnable {

    public final float fromScale;

    public final long startTime;

    public final float focusY;

    public final float focusX;

    public final ZoomAnimator zoomAnimator;

    public final float toScale;

    public AnimationFrameRunnable(ZoomAnimator zoomAnimator, float fromScale, float toScale, float focusX, float focusY) {
        this.zoomAnimator = zoomAnimator;
        this.focusX = focusX;
        this.focusY = focusY;
        // The clock starts when the runnable is constructed, not when it is first posted, so any
        // delay before the first frame counts against the duration.
        this.startTime = System.currentTimeMillis();
        this.fromScale = fromScale;
        this.toScale = toScale;
    }

    @Override
    public final void run() {
        float elapsed = ((float)(System.currentTimeMillis() - this.startTime)) * 1.0f;
        ZoomAnimator zoomAnimator = this.zoomAnimator;
        // Progress is capped at 1. For example, a duration of 300 with 450 ms elapsed gives min(1,
        // 1.5) = 1, so late frames never overshoot the interpolator's input range.
        float progress = Math.min(1f, elapsed / zoomAnimator.duration);
        float interpolation = zoomAnimator.interpolator.getInterpolation(progress);
        float scale = FloatArith.scaleDiffAdd(this.toScale, this.fromScale, interpolation, this.fromScale);
        // The scale is divided by the animator's scale range before it is applied, so the listener
        // receives a value relative to that range rather than the raw blended scale.
        zoomAnimator.transformListener.applyTransform(scale / zoomAnimator.getScaleRange(), this.focusX, this.focusY, 0.0f, 0.0f);
        // Reposting stops only once the interpolated value is at least 1. Because progress is
        // capped at 1, this depends on the interpolator returning 1 at its end.
        if (interpolation < 1.0f) {
            zoomAnimator.targetView.postOnAnimation(this);
        }
    }
}
