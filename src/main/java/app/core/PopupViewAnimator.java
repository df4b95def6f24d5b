package app.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Base of the animators that work on a popup's view: prepare() once, then animateIn/animateOut.
 */
public abstract class PopupViewAnimator {
    public final View targetView;

    public PopupViewAnimator(View targetView, int baseContentId, PopupAnimation animation) {
        this.targetView = targetView;
    }

    public abstract void prepare();

    public abstract void animateIn();

    public abstract void animateOut();
}
