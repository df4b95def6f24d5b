package app.core;

import android.animation.ValueAnimator;

/**
 * Turns the 0 to 1 fraction of a PopupScaleAnimator's show animation into the target's alpha and
 * scale (the Y scale is left alone with scaleXOnly).
 */
public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PopupAnimator popupAnimator;
    public final int variant;

    public AnimatorUpdater(PopupAnimator animator, int variant) {
        this.popupAnimator = animator;
        this.variant = variant;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PopupScaleAnimator scaleAnimator = (PopupScaleAnimator) popupAnimator;
        float fraction = (float) animation.getAnimatedValue();
        scaleAnimator.target.setAlpha(fraction);
        scaleAnimator.target.setScaleX(fraction);
        if (!scaleAnimator.scaleXOnly) {
            scaleAnimator.target.setScaleY(fraction);
        }
    }
}
