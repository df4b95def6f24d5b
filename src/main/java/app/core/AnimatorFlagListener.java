/*
 * Copies an Animator's running state into the PopupAnimator's isAnimating flag: the flag is set
 * when the animation starts and cleared when it ends, so the popup can tell whether an animation
 * is in progress.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorFlagListener extends AnimatorListenerAdapter {

    public final int variant;

    public final PopupAnimator popupAnimator;

    public AnimatorFlagListener(PopupAnimator animator, int variant) {
        this.variant = variant;
        this.popupAnimator = animator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.popupAnimator.isAnimating = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The Android framework also calls onAnimationEnd after a cancel, so a cancelled animation
        // clears the flag as well.
        this.popupAnimator.isAnimating = false;
    }
}
