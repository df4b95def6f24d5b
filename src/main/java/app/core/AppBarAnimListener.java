/*
 * Relays each ValueAnimator frame, together with the stored layout and shape drawable, to one of
 * two static AppBarLayout methods; the kind fixed at construction picks which one.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * AppBarAnimListener - ValueAnimator.AnimatorUpdateListener that forwards each
 * animation update to one of AppBarLayout's static handlers, chosen by kind.
 */
public final class AppBarAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final AppBarLayout layout;
    public final MaterialShapeDrawable drawable;

    public AppBarAnimListener(AppBarLayout layout, MaterialShapeDrawable drawable, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Only kind 0 reaches ԩ; every other value, negative ones included, falls to ᇳ, so an
        // unexpected kind is never rejected.
        switch (kind) {
            case 0:
                AppBarLayout.ԩ(layout, drawable, animation);
                break;
            default:
                AppBarLayout.ᇳ(layout, drawable, animation);
                break;
        }
    }
}
