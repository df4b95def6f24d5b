/*
 * When the animation ends, removes the given view from its container, reports the tag to the
 * container's page listener as left, and clears the container's animating flag.
 */
package app.core;

import android.view.animation.Animation;

import com.alipay.sdk.m.c0.d;
import com.alipay.sdk.m.c0.e;

public final class ViewRemovalListener extends AnimationEndAdapter {

    public final d container;
    public final String tag;
    public final e view;

    public ViewRemovalListener(d container, e view, String tag) {
        this.container = container;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        d container = this.container;
        container.removeView(view);
        container.pageListener.onPageLeft(tag);
        // Cleared only after the view is removed and the listener has been told.
        container.animating = false;
    }

}
