/*
 * Supports pull-style scrolling: it moves the root, top and bottom views by a vertical offset,
 * scrolls scrollTarget as a ValueAnimator runs, and finds the scrollable child under a touch
 * point. The constructor uses one view as root, content and scroll target, with both enable flags
 * on. startScroll primes lastOffset, which onAnimationUpdate then uses to turn each animated value
 * into a step.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

public final class PullScrollHelper implements ValueAnimator.AnimatorUpdateListener, ScrollListener {
    public View bottomView;
    public View contentView;
    public boolean enabled;
    public boolean enabledFlag;
    public final ScrollChecker checker;
    public int lastOffset;
    public View scrollTarget;
    public final View rootView;
    public View topView;

    /**
     * Checks children from last to first and takes the first one containing the point. A ViewPager
     * or a non-scrollable child is searched further, with pt shifted by the amount isPointInView
     * writes into point and then shifted back, so the caller's point ends unchanged. A search that
     * finds nothing returns def.
     */
    public static View findTargetView(View parent, PointF pt, View def) {
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int cc = group.getChildCount();
            PointF point = new PointF();
            while (true) {
                if (cc <= 0) {
                    break;
                }
                View child = group.getChildAt(cc - 1);
                if (ViewUtils.isPointInView(group, child, pt.x, pt.y, point)) {
                    if (child instanceof ViewPager || !ViewUtils.isScrollableView(child)) {
                        pt.offset(point.x, point.y);
                        child = findTargetView(child, pt, def);
                        pt.offset(-point.x, -point.y);
                    }
                    return child;
                }
                cc--;
            }
        }
        return def;
    }

    /**
     * Both this and canScrollUp return true only when their flag is set and the checker agrees for
     * contentView.
     */
    public final boolean canScrollDown() {
        return enabledFlag && checker.canScrollDown(contentView);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int offset = ((Integer) animation.getAnimatedValue()).intValue();
        try {
            float delta = ((float) (offset - lastOffset)) * scrollTarget.getScaleY();
            View viewTarget = scrollTarget;
            if (viewTarget instanceof AbsListView) {
                ((AbsListView) viewTarget).scrollListBy((int) delta);
            } else {
                viewTarget.scrollBy(0, (int) delta);
            }
        } catch (Throwable e) {
        }
        lastOffset = offset;
    }

    public final boolean canScrollUp() {
        return enabled && checker.canScrollUp(contentView);
    }

    /**
     * An id of -1 means no such view. A positive offset moves the top view and resets the root; a
     * negative offset moves the bottom view and resets the root; otherwise the root takes the
     * offset. With offset 30 and a top view: top 30, root 0, bottomView 30, topView 0.
     */
    public final void layoutOffsets(int offset, int topScrollViewId, int bottomScrollViewId) {
        boolean isContentScrolling = false;
        if (topScrollViewId != -1) {
            View scrollView = rootView.findViewById(topScrollViewId);
            if (scrollView != null) {
                if (offset > 0) {
                    isContentScrolling = true;
                    scrollView.setTranslationY(offset);
                } else if (scrollView.getTranslationY() > 0.0f) {
                    scrollView.setTranslationY(0.0f);
                }
            }
        }
        // set when the bottom view took a negative offset and the root was already reset
        boolean bottomHandled = false;
        if (bottomScrollViewId != -1) {
            View scrollView = rootView.findViewById(bottomScrollViewId);
            if (scrollView != null) {
                if (offset < 0) {
                    scrollView.setTranslationY(offset);
                    rootView.setTranslationY(0.0f);
                    bottomHandled = true;
                } else if (scrollView.getTranslationY() < 0.0f) {
                    scrollView.setTranslationY(0.0f);
                }
            }
        }
        if (!bottomHandled) {
            if (!isContentScrolling) {
                rootView.setTranslationY(offset);
            } else {
                rootView.setTranslationY(0.0f);
            }
        }
        if (bottomView != null) {
            bottomView.setTranslationY(Math.max(0, offset));
        }
        if (topView != null) {
            topView.setTranslationY(Math.min(0, offset));
        }
    }

    /**
     * Returns this only when the target can still scroll that way: a negative value needs room
     * downward and a positive value needs room upward. For -40 with room downward, lastOffset
     * becomes -40; in every other case it returns null and nothing changes.
     */
    public final PullScrollHelper startScroll(int scroll) {
        if (scrollTarget != null && scroll != 0
                && (scroll < 0 && scrollTarget.canScrollVertically(1) || scroll > 0 && scrollTarget.canScrollVertically(-1))) {
            lastOffset = scroll;
            return this;
        }
        return null;
    }

    public PullScrollHelper(View view) {
        this.scrollTarget = view;
        rootView = view;
        contentView = view;
        lastOffset = 0;
        this.enabledFlag = true;
        this.enabled = true;
        ScrollChecker checker = new ScrollChecker();
        checker.enabled = true;
        this.checker = checker;
    }
}
