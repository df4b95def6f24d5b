package app.core;

import android.view.View;

/**
 * Tells whether content stands at an edge a pull may start from.
 */
public final class ScrollChecker {
    /** Lets a pull up start when the content does not fill its view and so cannot scroll at all. */
    public boolean enabled;

    /**
     * True when the content is at its top, so pulling down may refresh.
     */
    public final boolean canScrollUp(View content) {
        return !content.canScrollVertically(-1);
    }

    /**
     * True when the content is at its bottom, so pulling up may load more.
     */
    public final boolean canScrollDown(View content) {
        return !content.canScrollVertically(1) && (enabled || content.canScrollVertically(-1));
    }
}
