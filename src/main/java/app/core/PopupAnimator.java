package app.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Base of the popup animators: the animated view and the duration. isShow and isAnimating are
 * flags kept by the subclasses and their listeners.
 */
public abstract class PopupAnimator {
    public final View target;
    public final int duration;
    public boolean isShow;
    public boolean isAnimating;

    public PopupAnimator(View target, int duration, PopupAnimation style) {
        this.target = target;
        this.duration = duration;
    }

    public abstract void initAnimation();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
