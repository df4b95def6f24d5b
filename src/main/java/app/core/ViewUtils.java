package app.core;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

public final class ViewUtils {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Shows the view, or hides it without keeping its space.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the point (x, y) in parent's coordinates lies on the visible child; offset then
     * gets what moves a point from parent's coordinates into the child's.
     */
    public static boolean isPointInView(ViewGroup parent, View child, float x, float y, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float dx = parent.getScrollX() - child.getLeft();
        float dy = parent.getScrollY() - child.getTop();
        boolean inside = x + dx >= 0 && y + dy >= 0 && x + dx < child.getWidth() && y + dy < child.getHeight();
        if (inside && offset != null) {
            offset.set(dx, dy);
        }
        return inside;
    }

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof NestedScrollingChild;
    }
}
