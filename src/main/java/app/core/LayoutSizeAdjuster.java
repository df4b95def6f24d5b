/*
 * Caps or fixes the width and height of a container and of its first child, starting from the
 * container's measured size. It writes the params back and then posts the completion callback to
 * the container, so the callback runs in a later message after the new params are set.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Limits a container and its first child to the given maximum or fixed sizes,
 * then posts the completion callback.
 */
public final class LayoutSizeAdjuster implements Runnable {

    public final ViewGroup group;
    public final int maxWidth;
    public final int fallbackWidth;
    public final int maxHeight;
    public final int fallbackHeight;
    public final Runnable callback;

    public LayoutSizeAdjuster(ViewGroup container, int widthHint, int maxWidth,
                              int heightHint, int maxHeight, ResizeCallback completion) {
        this.group = container;
        // The maxWidth field takes the widthHint argument and fallbackWidth takes the maxWidth
        // argument; height is assigned the same way.
        this.maxWidth = widthHint;
        this.fallbackWidth = maxWidth;
        this.maxHeight = heightHint;
        this.fallbackHeight = maxHeight;
        this.callback = completion;
    }

    @Override
    public final void run() {
        // Requires layout params on the container and a child at index 0 that has its own params.
        ViewGroup.LayoutParams containerLp = group.getLayoutParams();
        View child = group.getChildAt(0);
        ViewGroup.LayoutParams childLp = child.getLayoutParams();

        int measuredW = group.getMeasuredWidth();
        // Example: a measured width of 1080 and maxWidth 720 give 720 for the container, and 720
        // for the child only if it was MATCH_PARENT. A fallbackWidth of 600 then overrides both to
        // 600.
        if (maxWidth > 0) {
            containerLp.width = Math.min(measuredW, maxWidth);
            if (childLp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childLp.width = Math.min(measuredW, maxWidth);
            }
            if (fallbackWidth > 0) {
                containerLp.width = Math.min(fallbackWidth, maxWidth);
                childLp.width = Math.min(fallbackWidth, maxWidth);
            }
        } else if (fallbackWidth > 0) {
            containerLp.width = fallbackWidth;
            childLp.width = fallbackWidth;
        }

        int measuredH = group.getMeasuredHeight();
        // Unlike width, the child's height is left alone when only maxHeight is positive.
        if (maxHeight > 0) {
            containerLp.height = Math.min(measuredH, maxHeight);
            if (fallbackHeight > 0) {
                containerLp.height = Math.min(fallbackHeight, maxHeight);
                childLp.height = Math.min(fallbackHeight, maxHeight);
            }
        } else if (fallbackHeight > 0) {
            containerLp.height = fallbackHeight;
            childLp.height = fallbackHeight;
        }

        child.setLayoutParams(childLp);
        group.setLayoutParams(containerLp);
        group.post(new PostRunnable(callback, 1));
    }
}
