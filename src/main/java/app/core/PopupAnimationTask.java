package app.core;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Posted by PopupScaleAnimator. Variant 0 (after initAnimation, once the target is laid out)
 * centres the scale pivot; variant 1 animates the target back to zero scale and opacity.
 */
public final class PopupAnimationTask implements Runnable {
    public final PopupAnimator popupAnimator;
    public final int variant;

    public PopupAnimationTask(PopupAnimator animator, int variant) {
        this.popupAnimator = animator;
        this.variant = variant;
    }

    @Override
    public final void run() {
        PopupScaleAnimator scaleAnimator = (PopupScaleAnimator) popupAnimator;
        if (variant == 0) {
            scaleAnimator.target.setPivotX(scaleAnimator.target.getMeasuredWidth() / 2f);
            scaleAnimator.target.setPivotY(scaleAnimator.target.getMeasuredHeight() / 2f);
            return;
        }
        scaleAnimator.target.animate().alpha(0f).scaleX(0f)
                .scaleY(scaleAnimator.scaleXOnly ? scaleAnimator.target.getScaleY() : 0f)
                .setDuration(scaleAnimator.duration)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }
}
