/*
 * Prepares a popup view for a scale-and-fade entrance by zeroing its alpha and scale. On show it
 * animates a fraction from 0 to 1, applied each frame by AnimatorUpdater, and on dismiss it posts
 * the dismiss task to the view.
 */
package app.core;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Scale + fade animator for popup views, using {@link FastOutSlowInInterpolator}.
 * When {@link #scaleXOnly} is set, only the X scale starts at zero.
 */
public final class PopupScaleAnimator extends PopupAnimator {

    public int startAlpha;
    public int endAlpha;
    public boolean scaleXOnly = false;

    public final IntEvaluator evaluator = new IntEvaluator();

    public PopupScaleAnimator(View targetView, int durationMs, PopupAnimation style) {
        super(targetView, durationMs, style);
    }

    @Override
    public final void initAnimation() {
        // scaleY is not touched when scaleXOnly is set, so the view keeps its current vertical
        // scale.
        target.setAlpha(0f);
        target.setScaleX(0f);
        if (!scaleXOnly) {
            target.setScaleY(0f);
        }
        // Posted rather than run inline, so the task runs on a later message of the view's queue.
        target.post(new PopupAnimationTask(this, 0));
    }

    @Override
    public final void animateShow() {
        // Returns early when already shown, so a second call does not start an overlapping
        // animator.
        if (isShow) return;
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.addListener(new AnimatorFlagListener(this, 0));
        va.addUpdateListener(new AnimatorUpdater(this, 1));
        va.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
        va.start();
    }

    @Override
    public final void animateDismiss() {
        target.post(new PopupAnimationTask(this, 1));
    }
}
